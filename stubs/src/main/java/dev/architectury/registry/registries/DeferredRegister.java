// Stand-in for Architectury's DeferredRegister: entries are created and registered when register() runs.
package dev.architectury.registry.registries;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.class_2960;
import net.minecraft.class_5321;

public final class DeferredRegister<T> {
    private final String modId;
    /**
     * Entries go into this stub's own Registrar, never into the game's registry named by the key.
     */
    private final Registrar<T> registrar;
    private final List<Runnable> entries = new ArrayList<>();

    private DeferredRegister(String modId, class_5321<?> key) {
        this.modId = modId;
        this.registrar = new Registrar<>(key);
    }

    public static <T> DeferredRegister<T> create(String modId, class_5321<?> key) {
        return new DeferredRegister<>(modId, key);
    }

    public <R extends T> RegistrySupplier<R> register(String name, Supplier<? extends R> supplier) {
        RegistrySupplier<R> entry = new RegistrySupplier<>(class_2960.method_60655(modId, name));
        entries.add(() -> {
            R value = supplier.get();
            entry.set(value);
            registrar.register(entry.id(), value);
        });
        return entry;
    }

    public void register() {
        entries.forEach(Runnable::run);
    }

    public Registrar<T> getRegistrar() {
        return registrar;
    }
}
