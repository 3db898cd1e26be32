// Stand-in for the game's GameEvent (class_5712) and its Context (class_7397).
package net.minecraft;

public record class_5712(String name) {
    public static final class_5712 field_39446 = new class_5712("teleport");

    public record class_7397(class_1297 sourceEntity) {
        public static class_7397 method_43285(class_1297 sourceEntity) {
            return new class_7397(sourceEntity);
        }
    }
}
