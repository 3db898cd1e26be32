package ma.shaur.gsscs.network.packets.clientbound;

import dev.architectury.networking.NetworkManager;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import ma.shaur.gsscs.GSSCS;
import ma.shaur.gsscs.client.ui.CastScreen;
import ma.shaur.gsscs.client.ui.SymbolBookScreen;
import ma.shaur.gsscs.network.packets.serverbound.SpellPacketPayload;
import ma.shaur.gsscs.spells.symbols.Recognizer;

import net.minecraft.class_310;

public class ClientNetworkHandler {
    private static BlockingQueue<SpellPacketPayload> SPELL_QUEUE = new LinkedBlockingQueue<>();
    private static boolean RESPONDED = true;
    /**
     * Answers still due for packets sent before clearQueue, which belong to no queued packet.
     */
    private static int STALE = 0;

    /**
     * Any end reason closes the screen, but only when a CastScreen is the one open.
     */
    public static void castCancelPacketReceived(CastEndPacketPayload payload, NetworkManager.PacketContext context) {
        if (class_310.method_1551().field_1755 instanceof CastScreen) {
            class_310.method_1551().method_1507(null);
        }
    }

    public static void symbolRecognisedPacketReceived(SymbolRecognisedPacketPayload payload, NetworkManager.PacketContext context) {
        // Answers come in the order the packets went out, so the stale ones come first.
        if (STALE > 0) {
            STALE--;
            return;
        }
        // The answer belongs to the oldest sent packet, still at the head of the queue.
        Recognizer.Point[] points = SPELL_QUEUE.peek() == null ? null : SPELL_QUEUE.poll().points();

        if(payload.recognised() && class_310.method_1551().field_1755 instanceof CastScreen castScreen) {
            // The screen update is handed to method_19537 rather than run directly in the packet
            // handler.
            class_310.method_1551().method_19537(() -> castScreen.recognised(points));
        }
        // Every answer, recognised or not, frees the slot for the next queued packet.
        RESPONDED = true;
        trySending();
    }

    public static void spellListPacketReceived(SpellListPacketPayload payload, NetworkManager.PacketContext context) {
        GSSCS.getIdentifier().setStorage(payload.storage());
    }

    public static void openGuideBookScreenPacketReceived(OpenGuideBookScreenPacketPayload payload, NetworkManager.PacketContext context) {
        class_310.method_1551().method_1507(new SymbolBookScreen());
    }

    public static void sendPoints(SpellPacketPayload packetPayload) {
        SPELL_QUEUE.add(packetPayload);
        trySending();
    }

    // Only one spell packet is in flight at a time; the next goes out after the server answers
    private static void trySending() {
        // The packet is peeked, not removed, so the answer handler can still take its points.
        if(RESPONDED && SPELL_QUEUE.peek() != null) {
            RESPONDED = false;
            NetworkManager.sendToServer(SPELL_QUEUE.peek());
        }
    }

    /**
     * Returns to idle, so the next sendPoints goes out at once.
     */
    public static void clearQueue() {
        if (!RESPONDED)
            STALE++;
        SPELL_QUEUE.clear();
        RESPONDED = true;
    }
}
