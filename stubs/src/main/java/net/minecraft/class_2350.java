// Stand-in for the game's Direction (class_2350), the horizontal ones, with their Axis (class_2351).
package net.minecraft;

public enum class_2350 {
    SOUTH(class_2351.Z), WEST(class_2351.X), NORTH(class_2351.Z), EAST(class_2351.X);

    private final class_2351 axis;

    class_2350(class_2351 axis) {
        this.axis = axis;
    }

    public class_2351 method_10166() {
        return axis;
    }

    public enum class_2351 { X, Y, Z }
}
