// Stand-in for Architectury's PlayerEvent: the join event the host fires when the player joins.
package dev.architectury.event.events.common;

import dev.architectury.event.Event;

import net.minecraft.class_3222;

public interface PlayerEvent {
    Event<PlayerJoin> PLAYER_JOIN = new Event<>();

    interface PlayerJoin {
        void join(class_3222 player);
    }
}
