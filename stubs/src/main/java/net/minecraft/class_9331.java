// Stand-in for the game's DataComponentType (class_9331).
package net.minecraft;

public record class_9331<T>(String name) {
}
