// Stand-in for the game's InputConstants (class_3675), with its Key (class_306) and Type (class_307).
package net.minecraft;

public final class class_3675 {
    public static boolean method_15987(class_1041 window, int key) {
        return window.keysDown.contains(key);
    }

    public record class_306(class_307 type, int value) {
        public int method_1444() {
            return value;
        }
    }

    public enum class_307 {
        field_1668
    }
}
