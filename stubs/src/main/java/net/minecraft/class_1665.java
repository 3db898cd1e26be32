// Stand-in for the game's AbstractArrow (class_1665), fired from its owner's eyes, and its Pickup (class_1666).
package net.minecraft;

import com.mojang.serialization.Codec;

public class class_1665 extends class_1676 {
    protected class_1665(class_1937 level, class_1309 owner) {
        super(level, owner, new class_243(owner.method_23317(), owner.method_23320() - 0.1, owner.method_23321()), class_243.field_1353);
    }

    public enum class_1666 {
        field_7592;

        public static final Codec<class_1666> field_56665 = json -> valueOf(json.getAsString());
    }
}
