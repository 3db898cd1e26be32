// Stand-in for Architectury's ReloadListenerRegistry: keeps the listeners the host reloads at start.
package dev.architectury.registry;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2960;
import net.minecraft.class_3264;
import net.minecraft.class_4309;

public final class ReloadListenerRegistry {
    public record Entry(class_3264 type, class_4309<?> listener, class_2960 id) {
    }

    public static final List<Entry> LISTENERS = new ArrayList<>();

    public static void register(class_3264 type, class_4309<?> listener, class_2960 id) {
        LISTENERS.add(new Entry(type, listener, id));
    }
}
