package ma.shaur.gsscs;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.class_1677;
import net.minecraft.class_243;

import org.junit.jupiter.api.Test;

class CastingTest extends GameTest {
    @Test
    void smallProjectileWithFireCastsASmallFireballAlongTheLook() throws Exception {
        host.player.method_36457(-20);
        host.player.method_36456(30);
        openCast();
        draw("smallProj", 150, 180);
        draw("fire", 450, 180);
        assertNull(host.screen(), "the element ends the drawing");
        int before = host.level.entities.size();
        ticks(15);
        assertEquals(before, host.level.entities.size());
        ticks(5);
        var fireball = (class_1677) host.level.entities.getLast();
        var look = class_243.method_1030(-20, 30);
        assertEquals(1, fireball.method_18798().method_1025(class_243.field_1353), 1e-6);
        assertEquals(0, fireball.method_18798().method_1025(look), 1e-6);
        host.keyRelease(C);
    }
}
