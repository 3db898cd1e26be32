// Stand-in for the game's DragonFireball (class_1670): starts at its owner, moving along the direction.
package net.minecraft;

public class class_1670 extends class_1676 {
    public class_1670(class_1937 level, class_1309 owner, class_243 direction) {
        super(level, owner, owner.method_73189(), direction);
    }
}
