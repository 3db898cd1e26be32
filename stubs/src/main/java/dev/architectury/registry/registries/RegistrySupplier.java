// Stand-in for Architectury's RegistrySupplier: a holder of an entry that exists once it is registered.
package dev.architectury.registry.registries;

import java.util.function.Supplier;

import net.minecraft.class_2960;
import net.minecraft.class_6880;

public final class RegistrySupplier<T> implements class_6880<T>, Supplier<T> {
    private final class_2960 id;
    private T value;

    RegistrySupplier(class_2960 id) {
        this.id = id;
    }

    public class_2960 id() {
        return id;
    }

    void set(T value) {
        this.value = value;
    }

    @Override
    public T get() {
        if (value == null) throw new IllegalStateException(id + " is not registered yet");
        return value;
    }

    @Override
    public T comp_349() {
        return get();
    }
}
