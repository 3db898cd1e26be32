// Stand-in for Architectury's NetworkManager: payloads are encoded with their registered codec, queued,
// and decoded and handed to their receiver on the other side's next tick (GameHost calls deliver).
package dev.architectury.networking;

import host.GameHost;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.ArrayDeque;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;

import net.minecraft.class_1657;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public final class NetworkManager {
    private static final Map<Side, Map<class_8710.class_9154<?>, Receiver<?>>> RECEIVERS = new EnumMap<>(Side.class);
    private static final Map<Side, Queue<Runnable>> QUEUES = new EnumMap<>(Side.class);

    public enum Side { S2C, C2S }

    /**
     * Only the player is offered here; Architectury's context offers more, such as queueing work
     * on the game thread.
     */
    public interface PacketContext {
        class_1657 getPlayer();
    }

    public interface NetworkReceiver<T> {
        void receive(T value, PacketContext context);
    }

    private record Receiver<T>(class_9139<ByteBuf, T> codec, NetworkReceiver<T> receiver) {
        Runnable packet(Object payload, class_1657 player) {
            ByteBuf buf = Unpooled.buffer();
            codec.encode(buf, (T) payload);
            // The context gives the player passed to send, so a client-side receiver gets that
            // server player, not a separate client player.
            return () -> receiver.receive(codec.decode(buf), () -> player);
        }
    }

    public static <T extends class_8710> void registerReceiver(Side side, class_8710.class_9154<T> type, class_9139<ByteBuf, T> codec, NetworkReceiver<T> receiver) {
        RECEIVERS.computeIfAbsent(side, s -> new HashMap<>()).put(type, new Receiver<>(codec, receiver));
    }

    public static void sendToServer(class_8710 payload) {
        send(Side.C2S, payload, GameHost.get().player);
    }

    public static void sendToPlayer(class_3222 player, class_8710 payload) {
        send(Side.S2C, payload, player);
    }

    private static void send(Side side, class_8710 payload, class_1657 player) {
        Receiver<?> receiver = RECEIVERS.getOrDefault(side, Map.of()).get(payload.method_56479());
        if (receiver == null) throw new IllegalStateException("No " + side + " receiver for " + payload.method_56479());
        QUEUES.computeIfAbsent(side, s -> new ArrayDeque<>()).add(receiver.packet(payload, player));
    }

    /** Hands every queued packet of that side to its receiver, in order. */
    public static void deliver(Side side) {
        Queue<Runnable> queue = QUEUES.computeIfAbsent(side, s -> new ArrayDeque<>());
        for (Runnable packet; (packet = queue.poll()) != null; ) packet.run();
    }

    public static int pending(Side side) {
        return QUEUES.getOrDefault(side, new ArrayDeque<>()).size();
    }
}
