// Stand-in for the game's ThrownTrident (class_1685).
package net.minecraft;

public class class_1685 extends class_1665 {
    public class_1685(class_1937 level, class_1309 owner, class_1799 pickup) {
        super(level, owner);
    }
}
