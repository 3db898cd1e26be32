// Stand-in for the game's EntityType (class_1299): method_5892 makes a new entity in the state one saved.
package net.minecraft;

import java.util.Optional;

public record class_1299<T extends class_1297>(String name) {
    public static final class_1299<class_1673> field_6124 = new class_1299<>("llama_spit");
    public static final class_1299<class_9238> field_49075 = new class_1299<>("breeze_wind_charge");

    public static Optional<class_1297> method_5892(class_11368 input, class_1937 level, class_3730 reason) {
        return Optional.ofNullable((class_1297) input.get("entity")).map(saved -> saved.copy(level));
    }
}
