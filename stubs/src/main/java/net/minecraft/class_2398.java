// Stand-in for the game's ParticleTypes (class_2398): a plain value.
package net.minecraft;

public final class class_2398 {
    public static final String field_11215 = "field_11215";
}
