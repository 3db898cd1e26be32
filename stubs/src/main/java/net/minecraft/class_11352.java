// Stand-in for the game's TagValueInput (class_11352): reads what a TagValueOutput saved.
package net.minecraft;

import java.util.Map;

public record class_11352(Map<String, Object> tag) implements class_11368 {
    public static class_11368 method_71417(class_8942 reporter, Object registries, Map<String, Object> tag) {
        return new class_11352(tag);
    }

    @Override
    public Object get(String key) {
        return tag.get(key);
    }
}
