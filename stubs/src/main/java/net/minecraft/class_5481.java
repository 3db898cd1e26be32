// Stand-in for the game's FormattedCharSequence (class_5481): one line of text as the font split it.
package net.minecraft;

public record class_5481(String text) {
}
