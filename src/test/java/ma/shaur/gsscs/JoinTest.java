/*
 * Joins the world again and checks two things: the client gets a copy of every server symbol point
 * for point, and the guide book is given on the first join only.
 */
package ma.shaur.gsscs;

import static org.junit.jupiter.api.Assertions.*;

import ma.shaur.gsscs.items.GSSCSItems;

import org.junit.jupiter.api.Test;

class JoinTest extends GameTest {
    @Test
    void theClientReceivesTheServersSymbolsAndTheBookComesOnTheFirstJoinOnly() {
        // Taken before the join, while the identifier still holds the server's storage.
        var server = GSSCS.getIdentifier().getStorage();
        assertEquals(1, books());
        host.join();
        host.clientTick();
        var client = GSSCS.getIdentifier().getStorage();
        // The join replaces the identifier's storage with the received copy, so a different object
        // proves it was sent.
        assertNotSame(server, client);
        server.symbols().forEach((name, symbol) -> {
            var sent = symbol.getGesture().getPoints();
            var received = client.symbol(name).getGesture().getPoints();
            assertEquals(sent.length, received.length, name);
            for (int i = 0; i < sent.length; i++) {
                assertEquals(sent[i].getX(), received[i].getX());
                assertEquals(sent[i].getY(), received[i].getY());
                assertEquals(sent[i].getStrokeID(), received[i].getStrokeID());
            }
        });
        // Still one book: the second join gave none.
        assertEquals(1, books());
    }

    private static long books() {
        return host.player.inventory.stream().filter(stack -> stack.getItem() == GSSCSItems.GUIDE_BOOK.get()).count();
    }
}
