// Stand-in for the game's ItemStack (class_1799): an item with its data components.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1799 {
    public static final class_1799 field_8037 = new class_1799((class_1792) null);
    private final class_1792 item;
    private final Map<class_9331<?>, Object> components = new HashMap<>();

    public class_1799(class_1792 item) {
        this.item = item;
    }

    public class_1799(class_6880<class_1792> item) {
        this(item.comp_349());
    }

    public class_1792 getItem() {
        // The empty stack gives null here, unlike the game, which gives air.
        return item;
    }

    public <T> T method_57379(class_9331<T> type, T value) {
        return (T) components.put(type, value);
    }

    public <T> T method_58694(class_9331<T> type) {
        return (T) components.get(type);
    }

    @Override
    public String toString() {
        return item == null ? "empty" : item.toString();
    }
}
