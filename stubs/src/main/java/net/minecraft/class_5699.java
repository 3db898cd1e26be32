// Stand-in for the game's ExtraCodecs (class_5699).
package net.minecraft;

import com.mojang.serialization.Codec;

import java.util.Map;

public final class class_5699 {
    public static <M extends Map<?, ?>> Codec<M> method_63572(Codec<M> codec) {
        return json -> {
            M map = codec.decode(json);
            // This throws, where the game's codec returns an error result instead.
            if (map.isEmpty()) throw new IllegalArgumentException("Map must not be empty");
            return map;
        };
    }
}
