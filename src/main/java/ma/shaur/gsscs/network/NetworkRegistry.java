/*
 * Connects the mod's six payload types to their receiving handlers through Architectury's
 * NetworkManager. Two client-to-server payloads go to ServerNetworkHandler and four
 * server-to-client payloads go to ClientNetworkHandler. Each registration pairs a payload's TYPE
 * with its STREAM_CODEC, so the bytes are decoded into the payload record before the handler
 * method sees it.
 */
package ma.shaur.gsscs.network;

import dev.architectury.networking.NetworkManager;

import ma.shaur.gsscs.network.packets.clientbound.CastEndPacketPayload;
import ma.shaur.gsscs.network.packets.clientbound.ClientNetworkHandler;
import ma.shaur.gsscs.network.packets.clientbound.OpenGuideBookScreenPacketPayload;
import ma.shaur.gsscs.network.packets.clientbound.SpellListPacketPayload;
import ma.shaur.gsscs.network.packets.clientbound.SymbolRecognisedPacketPayload;
import ma.shaur.gsscs.network.packets.serverbound.ServerNetworkHandler;
import ma.shaur.gsscs.network.packets.serverbound.SpellCastEndPacketPayload;
import ma.shaur.gsscs.network.packets.serverbound.SpellPacketPayload;

public class NetworkRegistry {
    /**
     * Registers every payload's type and codec with the handler on the side that receives it.
     */
    public static void init() {
        // Side.C2S payloads arrive from clients, so their handlers run on the server.
        NetworkManager.registerReceiver(NetworkManager.Side.C2S, SpellPacketPayload.TYPE, SpellPacketPayload.STREAM_CODEC, ServerNetworkHandler::spellPacketReceived);
        NetworkManager.registerReceiver(NetworkManager.Side.C2S, SpellCastEndPacketPayload.TYPE, SpellCastEndPacketPayload.STREAM_CODEC, ServerNetworkHandler::spellCastEndPacketReceived);

        // Side.S2C payloads run on the client; this one is handed to castCancelPacketReceived even
        // though the payload is named CastEnd. StartTest sends these four with
        // NetworkManager.sendToPlayer and checks that they reach their handlers.
        NetworkManager.registerReceiver(NetworkManager.Side.S2C, CastEndPacketPayload.TYPE, CastEndPacketPayload.STREAM_CODEC, ClientNetworkHandler::castCancelPacketReceived);
        NetworkManager.registerReceiver(NetworkManager.Side.S2C, SymbolRecognisedPacketPayload.TYPE, SymbolRecognisedPacketPayload.STREAM_CODEC, ClientNetworkHandler::symbolRecognisedPacketReceived);
        NetworkManager.registerReceiver(NetworkManager.Side.S2C, SpellListPacketPayload.TYPE, SpellListPacketPayload.STREAM_CODEC, ClientNetworkHandler::spellListPacketReceived);
        NetworkManager.registerReceiver(NetworkManager.Side.S2C, OpenGuideBookScreenPacketPayload.TYPE, OpenGuideBookScreenPacketPayload.STREAM_CODEC, ClientNetworkHandler::openGuideBookScreenPacketReceived);
    }
}
