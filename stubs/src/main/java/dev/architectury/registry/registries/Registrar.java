// Stand-in for Architectury's Registrar: the registered entries of one registry, by id.
package dev.architectury.registry.registries;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_2960;
import net.minecraft.class_5321;

public final class Registrar<T> {
    private final class_5321<?> key;
    private final Map<class_2960, T> entries = new LinkedHashMap<>();

    Registrar(class_5321<?> key) {
        this.key = key;
    }

    public class_5321<?> key() {
        return key;
    }

    void register(class_2960 id, T value) {
        entries.put(id, value);
    }

    public T get(class_2960 id) {
        return entries.get(id);
    }
}
