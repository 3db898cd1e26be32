// Stand-in for the game's Holder (class_6880): a reference to a registered value.
package net.minecraft;

@FunctionalInterface
public interface class_6880<T> {
    T comp_349();

    static <T> class_6880<T> direct(T value) {
        return () -> value;
    }
}
