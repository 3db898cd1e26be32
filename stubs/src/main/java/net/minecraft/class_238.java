// Stand-in for the game's AABB (class_238).
package net.minecraft;

public record class_238(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
    public class_238 method_18804(class_243 by) {
        return new class_238(minX + Math.min(0, by.field_1352), minY + Math.min(0, by.field_1351), minZ + Math.min(0, by.field_1350),
                maxX + Math.max(0, by.field_1352), maxY + Math.max(0, by.field_1351), maxZ + Math.max(0, by.field_1350));
    }

    public boolean contains(class_243 point) {
        // Points on the max faces count as inside here, while the game's contains excludes them.
        return point.field_1352 >= minX && point.field_1352 <= maxX && point.field_1351 >= minY && point.field_1351 <= maxY
                && point.field_1350 >= minZ && point.field_1350 <= maxZ;
    }
}
