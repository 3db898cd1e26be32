// Stand-in for the game's Item (class_1792) and its Properties (class_1793).
package net.minecraft;

public class class_1792 {
    private final class_5321<class_1792> id;
    private final int maxStackSize;

    public class_1792(class_1793 properties) {
        // An item whose properties have no id is accepted here, where the game throws.
        this.id = properties.id;
        this.maxStackSize = properties.maxStackSize;
    }

    public class_1269 method_7836(class_1937 level, class_1657 player, class_1268 hand) {
        return class_1269.PASS;
    }

    public int getMaxStackSize() {
        return maxStackSize;
    }

    @Override
    public String toString() {
        return String.valueOf(id == null ? null : id.location());
    }

    public static class class_1793 {
        private class_5321<class_1792> id;
        private int maxStackSize = 64;

        public class_1793 method_63686(class_5321<class_1792> id) {
            this.id = id;
            return this;
        }

        public class_1793 method_7889(int maxStackSize) {
            this.maxStackSize = maxStackSize;
            return this;
        }
    }
}
