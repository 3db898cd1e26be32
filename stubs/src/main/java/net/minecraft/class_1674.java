// Stand-in for the game's LargeFireball (class_1674): starts at its owner, moving along the direction.
// Implements the mod's accessor in place of the mixin.
package net.minecraft;

import ma.shaur.gsscs.mixin.LargeFireballAccessor;

public class class_1674 extends class_1676 implements LargeFireballAccessor {
    private int explosionPower;

    public class_1674(class_1937 level, class_1309 owner, class_243 direction, int explosionPower) {
        super(level, owner, owner.method_73189(), direction);
        this.explosionPower = explosionPower;
    }

    @Override
    public void explosionPower(int explosionPower) {
        this.explosionPower = explosionPower;
    }

    @Override
    public int explosionPower() {
        return explosionPower;
    }
}
