// Stand-in for the game's KeyMapping (class_304): counts the clicks of the key it is bound to. Implements
// the mod's accessor in place of the mixin.
package net.minecraft;

import ma.shaur.gsscs.mixin.client.KeyMappingAccessor;

public class class_304 implements KeyMappingAccessor {
    private final String name;
    private final class_3675.class_306 key;
    private int clicks;

    public class_304(String name, class_3675.class_307 type, int keyCode, class_11900 category) {
        this.name = name;
        this.key = new class_3675.class_306(type, keyCode);
    }

    public record class_11900(class_2960 id) {
        public static class_11900 method_74698(class_2960 id) {
            return new class_11900(id);
        }
    }

    public boolean method_1436() {
        if (clicks == 0) return false;
        clicks--;
        return true;
    }

    public void click() {
        clicks++;
    }

    public String getName() {
        return name;
    }

    @Override
    public class_3675.class_306 key() {
        return key;
    }
}
