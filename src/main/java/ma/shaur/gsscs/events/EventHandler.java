/*
 * Runs when a player joins once init has registered it: the player first gets a
 * SpellListPacketPayload holding the server's symbol storage. Then, if the player lacks the guide
 * tag, a guide book item is given and the tag added.
 */
package ma.shaur.gsscs.events;

import dev.architectury.event.events.common.PlayerEvent;
import dev.architectury.networking.NetworkManager;

import ma.shaur.gsscs.GSSCS;
import ma.shaur.gsscs.items.GSSCSItems;
import ma.shaur.gsscs.network.packets.clientbound.SpellListPacketPayload;

import net.minecraft.class_1799;
import net.minecraft.class_3222;

public class EventHandler {
    /**
     * Players who already hold the old tag would not match a renamed one and would get another
     * book.
     */
    private static String TAG_GSSCS_GUIDE_GOT = "GSSCS_GUIDE_GOT";

    public static void init() {
        PlayerEvent.PLAYER_JOIN.register(EventHandler::playerJoinedEvent);
    }

    public static void playerJoinedEvent(class_3222 player) {
        NetworkManager.sendToPlayer(player, new SpellListPacketPayload(GSSCS.getIdentifier().getStorage()));

        // The guide book is handed out only once per player, remembered through an entity tag
        if(!player.method_5752().contains(TAG_GSSCS_GUIDE_GOT)) {
            player.method_7270(new class_1799(GSSCSItems.GUIDE_BOOK));
            player.method_5780(TAG_GSSCS_GUIDE_GOT);
        }
    }
}
