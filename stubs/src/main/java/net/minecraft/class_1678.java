// Stand-in for the game's ShulkerBullet (class_1678): starts at its owner's eyes, aimed at its target.
package net.minecraft;

public class class_1678 extends class_1676 {
    public final class_1297 target;
    public final class_2350.class_2351 axis;

    public class_1678(class_1937 level, class_1309 owner, class_1297 target, class_2350.class_2351 axis) {
        super(level, owner, owner.method_33571(), class_243.field_1353);
        this.target = target;
        this.axis = axis;
    }
}
