// Stand-in for the game's Arrow (class_1667).
package net.minecraft;

public class class_1667 extends class_1665 {
    public class_1667(class_1937 level, class_1309 owner, class_1799 pickup, class_1799 weapon) {
        super(level, owner);
    }
}
