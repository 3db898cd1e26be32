/*
 * Item for the guide book: using it on a non-client level sends the using player an
 * OpenGuideBookScreenPacketPayload, after which the client opens the screen.
 */
package ma.shaur.gsscs.items;

import dev.architectury.networking.NetworkManager;

import ma.shaur.gsscs.network.packets.clientbound.OpenGuideBookScreenPacketPayload;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1937;
import net.minecraft.class_3222;

public class GuideBookItem extends class_1792 {
    public GuideBookItem(class_1792.class_1793 properties) {
        super(properties);
    }

    @Override
    public class_1269 method_7836(class_1937 level, class_1657 player, class_1268 usedHand) {
        // The screen lives on the client, so the server tells it to open
        if(!level.method_8608()) {
            NetworkManager.sendToPlayer((class_3222) player, new OpenGuideBookScreenPacketPayload());
        }
        // The parent's result is returned unchanged, so the packet is the only behaviour this
        // override adds.
        return super.method_7836(level, player, usedHand);
    }
}
