// Stand-in for the game's Projectile (class_1676): an entity with an owner.
package net.minecraft;

public class class_1676 extends class_1297 {
    private class_1297 owner;

    public class_1676(class_1937 level) {
        super(level);
    }

    /** Starts at the position given, moving along the direction given. */
    protected class_1676(class_1937 level, class_1297 owner, class_243 position, class_243 direction) {
        super(level);
        this.owner = owner;
        method_5859(position.field_1352, position.field_1351, position.field_1350);
        double length = Math.sqrt(direction.method_1025(class_243.field_1353));
        method_18799(length == 0 ? direction : direction.method_18805(1 / length, 1 / length, 1 / length));
    }

    public void method_7432(class_1297 owner) {
        this.owner = owner;
    }
}
