// Stand-in for the game's SoundEvents (class_3417): plain values named after their fields.
package net.minecraft;

public final class class_3417 {
    /**
     * These are plain named records, unlike the game's registered sound events with resource ids.
     */
    public static final class_3414 field_14833 = new class_3414("field_14833");
    public static final class_3414 field_14908 = new class_3414("field_14908");
    public static final class_3414 field_15203 = new class_3414("field_15203");
    public static final class_3414 field_38075 = new class_3414("field_38075");
    public static final class_3414 field_24630 = new class_3414("field_24630");
    public static final class_3414 field_14890 = new class_3414("field_14890");
    public static final class_6880<class_3414> field_14606 = class_6880.direct(new class_3414("field_14606"));
}
