// Stand-in for the game's Entity (class_1297): position, motion, rotation, tags and fire ticks. Saving
// keeps a copy of the entity, from which EntityType makes new ones in the same state.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class class_1297 implements Cloneable {
    private class_1937 level;
    private class_243 position = class_243.field_1353, motion = class_243.field_1353;
    private float xRot, yRot;
    private UUID uuid = UUID.randomUUID();
    private Set<String> tags = new HashSet<>();
    private int fireTicks;
    protected float eyeHeight;
    public boolean field_6007;

    public class_1297(class_1937 level) {
        this.level = level;
    }

    public class_1937 method_73183() {
        return level;
    }

    public class_243 method_73189() {
        return position;
    }

    public class_243 method_18798() {
        return motion;
    }

    public void method_18799(class_243 motion) {
        this.motion = motion;
    }

    public void method_45319(class_243 motion) {
        this.motion = this.motion.method_1019(motion);
    }

    public void method_60491(class_243 motion) {
        method_45319(motion);
    }

    public class_241 method_5802() {
        return new class_241(xRot, yRot);
    }

    public float method_36455() {
        return xRot;
    }

    public float method_36454() {
        return yRot;
    }

    public void method_36457(float xRot) {
        this.xRot = xRot;
    }

    public void method_36456(float yRot) {
        this.yRot = yRot;
    }

    public void method_5859(double x, double y, double z) {
        position = new class_243(x, y, z);
    }

    public void method_45166(double dx, double dy, double dz) {
        position = position.method_1019(new class_243(dx, dy, dz));
    }

    public void method_5784(class_1313 type, class_243 by) {
        // Ignores the mover type and never collides, where the game's move checks blocks and
        // entities before moving.
        position = position.method_1019(by);
    }

    public double method_23317() {
        return position.field_1352;
    }

    public double method_23318() {
        return position.field_1351;
    }

    public double method_23321() {
        return position.field_1350;
    }

    public float method_5751() {
        return eyeHeight;
    }

    public double method_23320() {
        return method_23318() + eyeHeight;
    }

    public class_243 method_33571() {
        return new class_243(method_23317(), method_23320(), method_23321());
    }

    public class_238 method_5829() {
        // Built from a fixed half-width of 0.3 and eyeHeight plus 0.25, where the game keeps a box
        // sized from the entity's dimensions.
        return new class_238(method_23317() - 0.3, method_23318(), method_23321() - 0.3, method_23317() + 0.3, method_23318() + eyeHeight + 0.25, method_23321() + 0.3);
    }

    public class_2350 method_5735() {
        return class_2350.values()[Math.floorMod(Math.round(yRot / 90f), 4)];
    }

    public void method_5826(UUID uuid) {
        this.uuid = uuid;
    }

    public class_5819 method_59922() {
        // Shares the level's random source, where each entity in the game has its own.
        return level.field_9229;
    }

    public Set<String> method_5752() {
        return tags;
    }

    public boolean method_5780(String tag) {
        return tags.add(tag);
    }

    public boolean method_5765() {
        // Always false, so no entity rides anything here, unlike the game, which checks for a
        // vehicle.
        return false;
    }

    public void method_5848() {
    }

    public boolean method_5809() {
        return fireTicks > 0;
    }

    public int method_20802() {
        return fireTicks;
    }

    public void method_20803(int ticks) {
        fireTicks = ticks;
    }

    public void method_56073(int ticks) {
        fireTicks = Math.max(fireTicks, ticks);
    }

    public boolean method_5721() {
        return level.raining || level.blocks.get(class_2338.method_49638(position)) == class_2246.field_10382;
    }

    public boolean method_24828() {
        // Always true, where the game reports whether the entity last landed on something.
        return true;
    }

    public void method_38785() {
        // nothing falls here, so there is no fall distance to reset
    }

    public void method_5662(class_11362 output) {
        // Stores a live copy of the entity under one key, where the game writes its fields as
        // separate values.
        output.method_71468("entity", null, copy(level));
    }

    class_1297 copy(class_1937 level) {
        try {
            class_1297 copy = (class_1297) clone();
            copy.level = level;
            copy.tags = new HashSet<>(tags);
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + position;
    }
}
