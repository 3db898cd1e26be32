// Stand-in for the game's PotionContents (class_1844): here only its custom effects take part.
package net.minecraft;

import java.util.List;
import java.util.Optional;
import java.util.function.Consumer;

public record class_1844(Optional<Object> potion, Optional<Integer> customColor, List<class_1293> customEffects, Optional<String> customName) {
    public void method_57402(Consumer<class_1293> consumer, float durationScale) {
        customEffects.forEach(effect -> consumer.accept(effect.method_66227(durationScale)));
    }
}
