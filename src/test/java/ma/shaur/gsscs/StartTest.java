/*
 * Checks what the common and client entrypoints have registered. On the common side that is the
 * guide book item, the gestures reload listener, the single join handler and the platform target.
 * On the client side it is the cast key mapping. It then sends each clientbound payload to
 * host.player and, after one clientTick, checks the visible effect. A new symbol storage appears,
 * the book screen opens, and a refused symbol plus a cast end close the cast screen. The
 * assertions use getFirst on shared registries, so they depend on this mod's entries being
 * registered first.
 */
package ma.shaur.gsscs;

import static org.junit.jupiter.api.Assertions.*;

import architectury_inject_gsscs_common_e1a57999b90643fab8056a5654a45d0d_83cce1201047763a54e524cdbe53d4fcd5709548ebc1e3cc2747d4e261bd69a8gsscscommon100alphadevjar.PlatformMethods;

import dev.architectury.event.events.common.PlayerEvent;
import dev.architectury.networking.NetworkManager;
import dev.architectury.registry.ReloadListenerRegistry;
import dev.architectury.registry.client.keymappings.KeyMappingRegistry;

import ma.shaur.gsscs.client.ui.SymbolBookScreen;
import ma.shaur.gsscs.items.GSSCSItems;
import ma.shaur.gsscs.items.GuideBookItem;
import ma.shaur.gsscs.network.packets.clientbound.CastEndPacketPayload;
import ma.shaur.gsscs.network.packets.clientbound.OpenGuideBookScreenPacketPayload;
import ma.shaur.gsscs.network.packets.clientbound.SpellListPacketPayload;
import ma.shaur.gsscs.network.packets.clientbound.SymbolRecognisedPacketPayload;

import net.minecraft.class_1792;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_3264;

import org.junit.jupiter.api.Test;

class StartTest extends GameTest {
    @Test
    void theMainEntrypointRegistersTheBookTheSymbolListenerAndTheJoinHandler() {
        // The item is looked up by the gsscs:guide_book id in the item registrar. It must be a
        // GuideBookItem that stacks to 1.
        class_1792 book = GSSCSItems.ITEMS.getRegistrar().get(class_2960.method_60655("gsscs", "guide_book"));
        assertInstanceOf(GuideBookItem.class, book);
        assertEquals(1, book.getMaxStackSize());
        var listener = ReloadListenerRegistry.LISTENERS.getFirst();
        // The entry must match in all three parts: class_3264.field_14190, the GSSCS identifier as
        // listener, and the gsscs:gestures id.
        assertEquals(new ReloadListenerRegistry.Entry(class_3264.field_14190, GSSCS.getIdentifier(), class_2960.method_60655("gsscs", "gestures")), listener);
        // Exactly one join listener is expected, so registering the handler twice would fail here.
        assertEquals(1, PlayerEvent.PLAYER_JOIN.listeners().size());
        assertEquals("fabric", PlatformMethods.getCurrentTarget());
    }

    @Test
    void theClientEntrypointRegistersTheCastKeyAndTheClientBoundPayloadsReachTheirHandlers() throws Exception {
        class_304 key = KeyMappingRegistry.MAPPINGS.getFirst();
        assertEquals("key.gsscs.cast", key.getName());
        // C is the constant from GameTest that the cast-key tests press.
        assertEquals(C, key.key().method_1444());

        // The storage object is kept so its identity can be compared after the packet is handled.
        var storage = GSSCS.getIdentifier().getStorage();
        NetworkManager.sendToPlayer(host.player, new SpellListPacketPayload(storage));
        NetworkManager.sendToPlayer(host.player, new OpenGuideBookScreenPacketPayload());
        // One client tick processes both queued packets.
        host.clientTick();
        // A different object is expected because the decoder always builds a new SymbolStorage
        // from the received gestures, even when the contents are the same.
        assertNotSame(storage, GSSCS.getIdentifier().getStorage());
        assertInstanceOf(SymbolBookScreen.class, host.screen());

        host.minecraft.method_1507(null);
        openCast();
        // A false recognition followed by a cast end with Reason.NONE must leave no screen open
        // after a single tick.
        NetworkManager.sendToPlayer(host.player, new SymbolRecognisedPacketPayload(false));
        NetworkManager.sendToPlayer(host.player, new CastEndPacketPayload(CastEndPacketPayload.Reason.NONE));
        host.clientTick();
        assertNull(host.screen());
        closeCast();
    }
}
