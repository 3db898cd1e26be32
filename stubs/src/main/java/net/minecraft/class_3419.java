// Stand-in for the game's SoundSource (class_3419).
package net.minecraft;

public enum class_3419 {
    field_15248, field_15250, field_15254
}
