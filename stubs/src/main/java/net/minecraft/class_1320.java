// Stand-in for the game's Attribute (class_1320): its default value.
package net.minecraft;

public record class_1320(String name, double defaultValue) {
    public double method_6169() {
        return defaultValue;
    }
}
