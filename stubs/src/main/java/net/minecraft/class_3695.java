// Stand-in for the game's ProfilerFiller (class_3695): nothing is profiled here.
package net.minecraft;

public interface class_3695 {
}
