// Stand-in for the game's Mth (class_3532).
package net.minecraft;

import java.util.UUID;

/**
 * UUIDs lack the game's version-4 bits.
 */
public final class class_3532 {
    public static double method_15350(double value, double min, double max) {
        return Math.max(min, Math.min(max, value));
    }

    public static UUID method_15378(class_5819 random) {
        return new UUID(random.nextLong(), random.nextLong());
    }
}
