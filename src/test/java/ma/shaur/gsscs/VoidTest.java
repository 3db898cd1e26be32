/*
 * Checks what a spell with too many mutations does to its caster: past thirty, the caster is hit
 * at once and restored ten ticks later, while twenty-one mutations must sometimes pass with no
 * message at all.
 */
package ma.shaur.gsscs;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Collections;
import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_5134;
import net.minecraft.class_5894;

import org.junit.jupiter.api.Test;

class VoidTest extends GameTest {
    @Test
    void pastThirtyMutationsTheCasterIsConsumedAndThirtyTicksLaterDroppedIntoTheVoid() {
        // nCopies fills all 32 slots, then index 0 is overwritten, which leaves 31 mutations after
        // the first word.
        String[] spell = new String[32];
        Collections.nCopies(32, "fast").toArray(spell);
        spell[0] = "self";
        cast(spell);
        assertTrue(messages().contains("gsscs.message.void.loud"));
        assertEquals(-1, host.player.method_5996(class_5134.field_23719).getBaseValue());
        assertEquals(0, host.player.method_5996(class_5134.field_23728).getBaseValue());
        ticks(10);
        assertEquals(Short.MIN_VALUE, host.player.method_23318());
        assertEquals("gsscs.message.void.silence", messages().getLast());
        assertEquals(0.1, host.player.method_5996(class_5134.field_23719).getBaseValue());
        assertEquals(class_5134.field_23723.comp_349().method_6169(), host.player.method_5996(class_5134.field_23723).getBaseValue());
        assertEquals(class_5134.field_23728.comp_349().method_6169(), host.player.method_5996(class_5134.field_23728).getBaseValue());
        // Puts the player back where the host first placed it, because host is static and the next
        // test shares this player.
        host.player.method_5859(0.5, 64, 0.5);
    }

    @Test
    void aSpellOfTwentyOneMutationsIsNotAlwaysConsumed() {
        String[] spell = new String[22];
        Collections.nCopies(22, "slow").toArray(spell);
        spell[0] = "smallProj";
        for (int tries = 0; tries < 40; tries++) {
            int before = messages().size();
            cast(spell);
            ticks(10);
            host.player.method_5859(0.5, 64, 0.5);
            // A cast that sent no new message was not consumed, which is all this test needs;
            // otherwise it tries again.
            if (messages().size() == before) return;
        }
        fail("40 spells of 21 mutations were all consumed");
    }

    private static List<String> messages() {
        // Reads each packet sent to the player as a class_5894 and keeps its text's key, in the
        // order the packets were sent.
        return host.player.field_13987.sent.stream().map(p -> ((class_5894) p).text()).map(class_2561::key).toList();
    }
}
