// Stand-in for the game's Vec2 (class_241): here an entity's rotation, pitch then yaw.
package net.minecraft;

public record class_241(float x, float y) {
}
