// Stand-in for the game's GameNarrator (class_333).
package net.minecraft;

public final class class_333 {
    public static final class_2561 field_18967 = class_2561.method_43470("");
}
