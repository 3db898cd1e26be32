// Stand-in for the game's EntitySpawnReason (class_3730).
package net.minecraft;

public enum class_3730 {
    field_16467
}
