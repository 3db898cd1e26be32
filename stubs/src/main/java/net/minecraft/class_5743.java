// Stand-in for the game's dust colour transition particle options (class_5743).
package net.minecraft;

public record class_5743(int fromColour, int toColour, float scale) {
}
