// Stand-in for the game's Blocks (class_2246).
package net.minecraft;

public final class class_2246 {
    public static final class_2248 field_10382 = new class_2248("water");
}
