// Stand-in for the game's ResourceManager (class_3300): the host reads data from the classpath instead.
package net.minecraft;

public interface class_3300 {
}
