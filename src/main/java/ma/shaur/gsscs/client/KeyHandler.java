/*
 * Registers the cast key mapping and checks it after each client tick; a press opens CastScreen
 * only when field_1755 is null and more than 1000 ms have passed since CastScreen last closed.
 */
package ma.shaur.gsscs.client;

import dev.architectury.event.events.client.ClientTickEvent;
import dev.architectury.registry.client.keymappings.KeyMappingRegistry;

import ma.shaur.gsscs.client.ui.CastScreen;

import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;

public class KeyHandler {
    private static final class_304.class_11900 KEY_CATEGORY = class_304.class_11900.method_74698(class_2960.method_60654("gsscs:category"));
    // 67 is the GLFW key code for C
    public static final class_304 CAST_KEY = new class_304("key.gsscs.cast", class_3675.class_307.field_1668, 67, KEY_CATEGORY);

    public static void init() {
        KeyMappingRegistry.register(CAST_KEY);
        ClientTickEvent.CLIENT_POST.register(KeyHandler::keyPress);
    }

    public static void keyPress(class_310 minecraft) {
        // The loop runs until method_1436 returns false, so presses made while opening is blocked
        // are used up here and never carried into later ticks.
        while (CAST_KEY.method_1436()) {
            // For example, if the screen closed at 5000 ms, a press opens it again only after 6000
            // ms.
            if (minecraft.field_1755 == null && System.currentTimeMillis() - CastScreen.getLastClosed() > 1000) {
                minecraft.method_1507(new CastScreen());
            }
        }
    }
}
