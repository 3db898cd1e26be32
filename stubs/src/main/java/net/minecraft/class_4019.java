// Stand-in for the game's Fox (class_4019).
package net.minecraft;

public class class_4019 extends class_1309 {
    public class_4019(class_1937 level) {
        super(level);
    }
}
