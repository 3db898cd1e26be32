// Stand-in for the game's Registries (class_7924): the keys of the registries the mod adds to.
package net.minecraft;

public final class class_7924 {
    public static final class_5321<Object> field_41197 = new class_5321<>(class_2960.method_60656("root"), class_2960.method_60656("item"));
}
