/*
 * Casts symbol sequences straight to the server and checks each effect. Multiply makes three
 * arrows. Fire, wind, water and end act on the caster. A large projectile with multiply and water
 * in rain spins the caster and spawns nothing.
 */
package ma.shaur.gsscs;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1667;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_243;

import org.junit.jupiter.api.Test;

class SymbolEffectsTest extends GameTest {
    @Test
    void symbolsChangeTheSpellsOfEachForm() {
        var entities = host.level.entities;
        int before = entities.size();
        cast("smallProj", "multiply");
        assertEquals(before + 3, entities.size(), "multiply makes one projectile three");
        entities.subList(before, entities.size()).forEach(e -> assertInstanceOf(class_1667.class, e));

        cast("self", "fire");
        // Fire on the caster sets the value read by method_20802 to 200.
        assertEquals(200, host.player.method_20802());

        cast("self", "wind");
        for (var effect : List.of(class_1294.field_5906, class_1294.field_5904, class_1294.field_5913))
            assertTrue(host.player.method_6026().stream().anyMatch(e -> e.method_5579() == effect && e.method_5584() == 600));

        // floor(-2.7) = -3 and floor(-0.2) = -1, and 65 is one block above the feet at 64, which
        // gives the block checked below.
        host.player.method_5859(-2.7, 64, -0.2);
        cast("self", "water");
        assertEquals(class_2246.field_10382, host.level.blocks.get(new class_2338(-3, 65, -1)), "the block that holds the eyes");

        class_243 start = host.player.method_73189();
        cast("self", "end");
        class_243 end = host.player.method_73189();
        assertNotEquals(0, end.method_1025(start));
        // The teleport must move the player but stay within 8 blocks on each axis.
        assertTrue(Math.abs(end.field_1352 - start.field_1352) <= 8 && Math.abs(end.field_1351 - start.field_1351) <= 8 && Math.abs(end.field_1350 - start.field_1350) <= 8);

        before = entities.size();
        host.level.raining = true;
        cast("largeProj", "multiply", "water");
        host.level.raining = false;
        assertTrue(host.player.method_6123(), "water on a large projectile in rain spins the caster");
        assertEquals(before, entities.size());
        // Puts the player back, since every test shares one host.
        host.player.method_5859(0.5, 64, 0.5);
    }
}
