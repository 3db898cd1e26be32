// Stand-in for the game's WindCharge (class_8956): starts at the position given, moving along the direction.
package net.minecraft;

public class class_8956 extends class_1676 {
    public class_8956(class_1937 level, double x, double y, double z, class_243 direction) {
        super(level, null, new class_243(x, y, z), direction);
    }
}
