// Stand-in for the game's ValueInput (class_11368): saved values by key.
package net.minecraft;

public interface class_11368 {
    Object get(String key);
}
