/*
 * Plays whole casts through the GameTest helpers. Each test opens the cast, draws symbols by
 * template name at screen positions or strokes by hand, ticks the game, and closes the cast. It
 * then inspects host.level's entity, sound and particle lists. Counts are taken before each
 * action, so assertions only look at what was added afterwards.
 */
package ma.shaur.gsscs;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.class_1667;
import net.minecraft.class_1677;
import net.minecraft.class_243;
import net.minecraft.class_2398;
import net.minecraft.class_3417;

import org.junit.jupiter.api.Test;

class CastingTest extends GameTest {
    @Test
    void aSmallProjectileWithFireCastsASmallFireballAlongTheLook20TicksLater() throws Exception {
        // The values -20 and 30 given here are the same pair passed to class_243.method_1030 when
        // the spawned entity is checked.
        host.player.method_36457(-20);
        host.player.method_36456(30);
        openCast();
        draw("smallProj", 150, 180);
        draw("fire", 450, 180);
        assertNull(host.screen(), "the element ends the drawing");
        // The count is taken after the element has closed the screen, so the comparisons below see
        // only what the cast spawns.
        int before = host.level.entities.size();
        // Nothing is added within the first 15 ticks, and the entity exists 5 ticks later, so it
        // appears on one of ticks 16 to 20.
        ticks(15);
        assertEquals(before, host.level.entities.size());
        ticks(5);
        var fireball = (class_1677) host.level.entities.getLast();
        assertEquals(1, fireball.method_18798().method_1025(class_243.field_1353), 1e-6);
        assertEquals(0, fireball.method_18798().method_1025(class_243.method_1030(-20, 30)), 1e-6);
        closeCast();
    }

    @Test
    void lettingGoOfCAfterAFormCastsItWithNoElementAndWithNoFormTheSpellIsInvalid() throws Exception {
        openCast();
        draw("smallProj", 150, 180);
        closeCast();
        assertInstanceOf(class_1667.class, host.level.entities.getLast());

        // These two counts bound the subList checks to the sound and particle added by the second,
        // formless cast.
        int sounds = host.level.sounds.size(), particles = host.level.particles.size();
        openCast();
        // One straight stroke is drawn by hand instead of through draw(), with button 0 held from
        // click to release.
        host.click(100, 100, 0);
        stroke(100, 100, 500, 110);
        host.release(0);
        closeCast();
        assertTrue(host.level.sounds.subList(sounds, host.level.sounds.size()).contains(class_3417.field_15203));
        assertTrue(host.level.particles.subList(particles, host.level.particles.size()).contains(class_2398.field_11215));
    }

    @Test
    void aStrokeThatTouchesARecognisedOneEndsTheDrawing() throws Exception {
        openCast();
        draw("smallProj", 200, 180);
        int sounds = host.level.sounds.size(), entities = host.level.entities.size();
        // The new stroke runs horizontally through (200, 180), the position given to draw for the
        // already recognised symbol.
        host.click(120, 180, 0);
        stroke(120, 180, 280, 180);
        host.release(0);
        settle();
        assertNull(host.screen());
        assertTrue(host.level.sounds.subList(sounds, host.level.sounds.size()).contains(class_3417.field_15203));
        closeCast();
        // Ending the cast after the failed drawing leaves the entity count unchanged.
        assertEquals(entities, host.level.entities.size(), "the failed drawing casts nothing");
    }
}
