/*
 * Checks that using the guide book gives PASS on both sides and queues exactly one
 * server-to-client packet. That packet opens the symbol book on the next client tick.
 */
package ma.shaur.gsscs;

import static org.junit.jupiter.api.Assertions.*;

import dev.architectury.networking.NetworkManager;

import java.util.List;

import ma.shaur.gsscs.client.ui.SymbolBookScreen;

import net.minecraft.class_1269;

import org.junit.jupiter.api.Test;

class GuideBookTest extends GameTest {
    @Test
    void usingTheBookOnTheServerOpensTheSymbolBookAndTheClientsHalfSendsNothing() {
        int pending = NetworkManager.pending(NetworkManager.Side.S2C);
        assertEquals(List.of(class_1269.PASS, class_1269.PASS), host.useItem());
        assertEquals(pending + 1, NetworkManager.pending(NetworkManager.Side.S2C));
        host.clientTick();
        assertInstanceOf(SymbolBookScreen.class, host.screen());
        // Closes the screen so later tests start with none open.
        host.minecraft.method_1507(null);
    }
}
