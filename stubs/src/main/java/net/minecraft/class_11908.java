// Stand-in for the game's KeyEvent (class_11908).
package net.minecraft;

public record class_11908(int key) {
}
