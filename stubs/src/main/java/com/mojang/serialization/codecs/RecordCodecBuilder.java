// Stand-in for DataFixerUpper's RecordCodecBuilder: a record codec of one field, as the mod builds them.
package com.mojang.serialization.codecs;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import java.util.function.Function;

public final class RecordCodecBuilder<O, F> {
    private final MapCodec<F> field;

    public RecordCodecBuilder(MapCodec<F> field) {
        this.field = field;
    }

    public static <O> Codec<O> create(Function<Instance<O>, Codec<O>> builder) {
        return builder.apply(new Instance<>());
    }

    public static final class Instance<O> {
        /**
         * Only one field can be grouped here, unlike DataFixerUpper, whose group takes several.
         */
        public <F1> Group<O, F1> group(RecordCodecBuilder<O, F1> f1) {
            return new Group<>(f1);
        }
    }

    public record Group<O, F1>(RecordCodecBuilder<O, F1> f1) {
        public Codec<O> apply(Instance<O> instance, Function<F1, O> function) {
            return json -> function.apply(f1.field.decode(json.getAsJsonObject()));
        }
    }
}
