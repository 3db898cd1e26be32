// Stand-in for Architectury's ClientTickEvent: the client tick the host fires before each frame.
package dev.architectury.event.events.client;

import dev.architectury.event.Event;

import net.minecraft.class_310;

public interface ClientTickEvent {
    Event<Client> CLIENT_POST = new Event<>();

    interface Client {
        void tick(class_310 instance);
    }
}
