// Stand-in for DataFixerUpper's MapCodec: one named field of a JSON object.
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.function.Function;

public record MapCodec<A>(String name, Codec<A> codec) {
    /** The getter serves encoding, which nothing here does; decoding reads the field by name. */
    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return new RecordCodecBuilder<>(this);
    }

    public A decode(JsonObject object) {
        JsonElement field = object.get(name);
        if (field == null) throw new IllegalArgumentException("No key " + name + " in " + object);
        return codec.decode(field);
    }
}
