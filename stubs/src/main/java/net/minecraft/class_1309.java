// Stand-in for the game's LivingEntity (class_1309): effects, attributes and the spin attack.
package net.minecraft;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_1309 extends class_1297 {
    private final Map<class_6880<String>, class_1293> effects = new LinkedHashMap<>();
    private final Map<class_6880<class_1320>, class_1324> attributes = new HashMap<>();
    protected int spinAttackTicks;

    public class_1309(class_1937 level) {
        super(level);
    }

    public Collection<class_1293> method_6026() {
        return effects.values();
    }

    public boolean method_6092(class_1293 effect) {
        // Always replaces any effect of the same type and returns true, where the game may refuse
        // it or merge it with the old one.
        effects.put(effect.method_5579(), effect);
        return true;
    }

    public class_1324 method_5996(class_6880<class_1320> attribute) {
        return attributes.computeIfAbsent(attribute, a -> new class_1324(a.comp_349().method_6169()));
    }

    public boolean method_6123() {
        return spinAttackTicks > 0;
    }

    public boolean method_6057(class_1297 entity) {
        // Always true, with no blocks checked, unlike the game.
        return true;
    }

    public boolean method_6082(double x, double y, double z, boolean broadcast) {
        method_5859(x, y, z);
        return true;
    }

    public class_1799 method_6047() {
        return class_1799.field_8037;
    }
}
