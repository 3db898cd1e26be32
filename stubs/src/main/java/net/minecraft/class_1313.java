// Stand-in for the game's MoverType (class_1313).
package net.minecraft;

public enum class_1313 {
    field_6308
}
