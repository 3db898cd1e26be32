// Stand-in for the game's ThrownSplashPotion (class_10691): thrown from its owner's eyes with a potion stack.
package net.minecraft;

public class class_10691 extends class_1676 {
    private final class_1799 item;

    public class_10691(class_1937 level, class_1309 owner, class_1799 item) {
        super(level, owner, owner.method_33571(), class_243.field_1353);
        this.item = item;
    }

    public class_1799 method_7495() {
        return item;
    }
}
