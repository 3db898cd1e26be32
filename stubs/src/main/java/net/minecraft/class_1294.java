// Stand-in for the game's MobEffects (class_1294): plain values named after their fields.
package net.minecraft;

public final class class_1294 {
    public static final class_6880<String> field_38092 = class_6880.direct("field_38092");
    public static final class_6880<String> field_5919 = class_6880.direct("field_5919");
    public static final class_6880<String> field_5906 = class_6880.direct("field_5906");
    public static final class_6880<String> field_5904 = class_6880.direct("field_5904");
    public static final class_6880<String> field_5913 = class_6880.direct("field_5913");
}
