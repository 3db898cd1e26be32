/*
 * Holds the mod id, the shared logger and the single Identifier; init sets up networking and event
 * handling, registers that Identifier as a reload listener under gsscs:gestures, then registers
 * the items.
 */
package ma.shaur.gsscs;

import dev.architectury.registry.ReloadListenerRegistry;

import ma.shaur.gsscs.events.EventHandler;
import ma.shaur.gsscs.items.GSSCSItems;
import ma.shaur.gsscs.network.NetworkRegistry;
import ma.shaur.gsscs.spells.symbols.Identifier;

import net.minecraft.class_2960;
import net.minecraft.class_3264;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class GSSCS {
    public static final String MOD_ID = "gsscs";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * The reload registration and getIdentifier both use this one object, so callers get the exact
     * instance passed to the reload registry.
     */
    private static Identifier identifier = new Identifier();

    public static void init() {
        NetworkRegistry.init();
        EventHandler.init();
        ReloadListenerRegistry.register(class_3264.field_14190, identifier, class_2960.method_60655(MOD_ID, "gestures"));
        GSSCSItems.ITEMS.register();
    }

    public static Identifier getIdentifier() {
        return identifier;
    }
}
