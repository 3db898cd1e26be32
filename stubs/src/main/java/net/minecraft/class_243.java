// Stand-in for the game's Vec3 (class_243).
package net.minecraft;

public class class_243 {
    public static final class_243 field_1353 = new class_243(0, 0, 0);
    public final double field_1352, field_1351, field_1350;

    public class_243(double x, double y, double z) {
        field_1352 = x;
        field_1351 = y;
        field_1350 = z;
    }

    /** The unit vector an entity with this pitch and yaw, in degrees, looks along. */
    public static class_243 method_1030(float pitch, float yaw) {
        // This stub uses exact Math sine and cosine, so results can differ slightly from the
        // game's, which reads a lookup table through Mth.
        double p = Math.toRadians(pitch), y = Math.toRadians(yaw);
        return new class_243(-Math.sin(y) * Math.cos(p), -Math.sin(p), Math.cos(y) * Math.cos(p));
    }

    public static class_243 method_1034(class_241 rotation) {
        return method_1030(rotation.x(), rotation.y());
    }

    public class_243 method_18805(double x, double y, double z) {
        return new class_243(field_1352 * x, field_1351 * y, field_1350 * z);
    }

    public class_243 method_1019(class_243 other) {
        return new class_243(field_1352 + other.field_1352, field_1351 + other.field_1351, field_1350 + other.field_1350);
    }

    public double method_1025(class_243 other) {
        double x = field_1352 - other.field_1352, y = field_1351 - other.field_1351, z = field_1350 - other.field_1350;
        return x * x + y * y + z * z;
    }

    @Override
    public String toString() {
        return "(" + field_1352 + ", " + field_1351 + ", " + field_1350 + ")";
    }
}
