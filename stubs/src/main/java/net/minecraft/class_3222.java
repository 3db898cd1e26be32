// Stand-in for the game's ServerPlayer (class_3222).
package net.minecraft;

public class class_3222 extends class_1657 {
    /**
     * Here this is a fresh packet recorder, not a network connection.
     */
    public final class_3244 field_13987 = new class_3244();

    public class_3222(class_3218 level) {
        super(level);
    }

    public class_3218 method_51469() {
        return (class_3218) method_73183();
    }
}
