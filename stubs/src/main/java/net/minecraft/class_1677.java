// Stand-in for the game's SmallFireball (class_1677): starts at its owner, moving along the direction.
package net.minecraft;

public class class_1677 extends class_1676 {
    public class_1677(class_1937 level, class_1309 owner, class_243 direction) {
        super(level, owner, owner.method_73189(), direction);
    }
}
