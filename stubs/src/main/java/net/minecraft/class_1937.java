// Stand-in for the game's Level (class_1937): records what is done to it (entities added, blocks set,
// sounds, particles and game events). Rain is a flag the host sets.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_1937 {
    public final class_5819 field_9229 = new class_5819(42);
    public final List<class_1297> entities = new ArrayList<>();
    public final Map<class_2338, class_2248> blocks = new HashMap<>();
    public final List<class_3414> sounds = new ArrayList<>();
    public final List<Object> particles = new ArrayList<>();
    public final List<class_5712> gameEvents = new ArrayList<>();
    public boolean raining;
    private final boolean clientSide;

    public class_1937(boolean clientSide) {
        this.clientSide = clientSide;
    }

    public boolean method_8608() {
        return clientSide;
    }

    public boolean method_8649(class_1297 entity) {
        return entities.add(entity);
    }

    public boolean method_8501(class_2338 pos, class_2248 state) {
        blocks.put(pos, state);
        return true;
    }

    public void method_43129(class_1657 except, class_1297 at, class_3414 sound, class_3419 source, float volume, float pitch) {
        sounds.add(sound);
    }

    public void method_54762(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 source) {
        sounds.add(sound);
    }

    public int method_31607() {
        return -64;
    }

    public void method_32888(class_5712 event, class_243 position, class_5712.class_7397 context) {
        gameEvents.add(event);
    }

    public <T extends class_1297> List<T> method_18467(Class<T> type, class_238 box) {
        return entities.stream().filter(type::isInstance).map(type::cast).filter(e -> box.contains(e.method_73189())).toList();
    }

    /** The level serves as its own registry access here. */
    public Object method_30349() {
        return this;
    }
}
