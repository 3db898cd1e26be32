// Stand-in for the game's InteractionResult (class_1269): what an item's use gives back.
package net.minecraft;

public enum class_1269 {
    PASS
}
