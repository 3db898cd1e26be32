// Stand-in for the game's ProblemReporter (class_8942) and its Collector (class_8943): nothing is reported here.
package net.minecraft;

public interface class_8942 {
    class class_8943 implements class_8942 {
    }
}
