// Stand-in for the game's Items (class_1802).
package net.minecraft;

public final class class_1802 {
    public static final class_1792 field_8436 = new class_1792(new class_1792.class_1793()
            .method_63686(class_5321.method_29179(class_7924.field_41197, class_2960.method_60656("splash_potion"))).method_7889(1));
}
