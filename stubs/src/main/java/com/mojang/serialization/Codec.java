// Stand-in for DataFixerUpper's Codec: decodes a value from gson's JSON tree (the host's data files).
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public interface Codec<A> {
    Codec<Float> FLOAT = JsonElement::getAsFloat;
    Codec<String> STRING = JsonElement::getAsString;

    /**
     * Decoding returns the value or throws, unlike DataFixerUpper, which takes DynamicOps and
     * returns a DataResult; nothing encodes here.
     */
    A decode(JsonElement json);

    default Codec<List<A>> listOf() {
        return json -> {
            List<A> list = new ArrayList<>();
            json.getAsJsonArray().forEach(element -> list.add(decode(element)));
            return list;
        };
    }

    default MapCodec<A> fieldOf(String name) {
        return new MapCodec<>(name, this);
    }

    static <K, V> Codec<Map<K, V>> unboundedMap(Codec<K> keys, Codec<V> values) {
        return json -> {
            Map<K, V> map = new LinkedHashMap<>();
            json.getAsJsonObject().entrySet().forEach(e -> map.put(keys.decode(new JsonPrimitive(e.getKey())), values.decode(e.getValue())));
            return map;
        };
    }
}
