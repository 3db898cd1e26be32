// Stand-in for the game's TagValueOutput (class_11362): saved values by key; the value is kept as it is.
package net.minecraft;

import com.mojang.serialization.Codec;

import java.util.HashMap;
import java.util.Map;

public class class_11362 {
    private final Map<String, Object> tag = new HashMap<>();

    public static class_11362 method_71458(class_8942 reporter) {
        return new class_11362();
    }

    public <T> void method_71468(String key, Codec<T> codec, T value) {
        tag.put(key, value);
    }

    public Map<String, Object> method_71475() {
        return tag;
    }
}
