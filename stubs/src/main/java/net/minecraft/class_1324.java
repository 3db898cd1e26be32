// Stand-in for the game's AttributeInstance (class_1324): an entity's base value of one attribute.
package net.minecraft;

public class class_1324 {
    private double baseValue;

    public class_1324(double baseValue) {
        this.baseValue = baseValue;
    }

    public void method_6192(double baseValue) {
        this.baseValue = baseValue;
    }

    public double getBaseValue() {
        return baseValue;
    }
}
