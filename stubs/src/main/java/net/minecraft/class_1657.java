// Stand-in for the game's Player (class_1657): an inventory whose first slot is held in the main hand.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1657 extends class_1309 {
    public final List<class_1799> inventory = new ArrayList<>();

    public class_1657(class_1937 level) {
        super(level);
        eyeHeight = 1.62f;
    }

    public boolean method_7270(class_1799 stack) {
        return inventory.add(stack);
    }

    @Override
    public class_1799 method_6047() {
        return inventory.isEmpty() ? class_1799.field_8037 : inventory.get(0);
    }

    public void method_40126(int ticks, float damage, class_1799 stack) {
        spinAttackTicks = ticks;
    }
}
