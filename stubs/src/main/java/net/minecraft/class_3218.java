// Stand-in for the game's ServerLevel (class_3218).
package net.minecraft;

public class class_3218 extends class_1937 {
    public class_3218() {
        super(false);
    }

    public int method_32819() {
        return 384;
    }

    public int method_65096(Object particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        // Returns count, not the number of players reached as the game does.
        particles.add(particle);
        return count;
    }
}
