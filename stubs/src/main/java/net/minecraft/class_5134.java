// Stand-in for the game's Attributes (class_5134): plain values; field_23719 is movement speed.
package net.minecraft;

public final class class_5134 {
    public static final class_6880<class_1320> field_23719 = class_6880.direct(new class_1320("movement_speed", 0.1));
    public static final class_6880<class_1320> field_23723 = class_6880.direct(new class_1320("field_23723", 1));
    public static final class_6880<class_1320> field_23728 = class_6880.direct(new class_1320("field_23728", 4));
}
