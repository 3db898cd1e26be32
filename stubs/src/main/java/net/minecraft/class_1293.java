// Stand-in for the game's MobEffectInstance (class_1293); a duration of -1 lasts forever.
package net.minecraft;

public class class_1293 {
    private class_6880<String> effect;
    private int duration, amplifier;
    private boolean ambient, visible, showIcon;

    public class_1293(class_6880<String> effect, int duration, int amplifier) {
        this(effect, duration, amplifier, false, true, true);
    }

    public class_1293(class_6880<String> effect, int duration, int amplifier, boolean ambient, boolean visible, boolean showIcon) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
        this.ambient = ambient;
        this.visible = visible;
        this.showIcon = showIcon;
    }

    public class_6880<String> method_5579() {
        return effect;
    }

    public int method_5584() {
        return duration;
    }

    public int method_5578() {
        return amplifier;
    }

    public boolean method_5591() {
        return ambient;
    }

    public boolean method_5581() {
        return visible;
    }

    public boolean method_5592() {
        return showIcon;
    }

    /** Takes the other instance's values. */
    public boolean method_5590(class_1293 other) {
        // Unlike the game's update, which keeps the stronger or longer effect and reports whether
        // anything changed, this copies every value and returns true.
        effect = other.effect;
        duration = other.duration;
        amplifier = other.amplifier;
        ambient = other.ambient;
        visible = other.visible;
        showIcon = other.showIcon;
        return true;
    }

    public class_1293 method_66227(float scale) {
        return new class_1293(effect, duration == -1 ? -1 : (int) (duration * scale), amplifier, ambient, visible, showIcon);
    }
}
