// The host: plays the game's part for the mod. It starts the mod from its fabric.mod.json, reloads the
// server data, creates the level and the player and has the player join; then it delivers the game's
// input and ticks. One JVM plays the loader, the client and the integrated server.
package host;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import dev.architectury.event.events.client.ClientTickEvent;
import dev.architectury.event.events.common.PlayerEvent;
import dev.architectury.event.events.common.TickEvent;
import dev.architectury.networking.NetworkManager;
import dev.architectury.registry.ReloadListenerRegistry;
import dev.architectury.registry.client.keymappings.KeyMappingRegistry;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;

import ma.shaur.gsscs.GSSCS;
import ma.shaur.gsscs.spells.symbols.SymbolStorage;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.minecraft.class_11909;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1792;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3264;
import net.minecraft.class_332;
import net.minecraft.class_437;

public final class GameHost {
    private static GameHost instance;
    public final class_3218 level = new class_3218();
    public final class_1937 clientLevel = new class_1937(true);
    public final class_310 minecraft = class_310.method_1551();
    public class_3222 player;
    /** What the last client tick drew. */
    public class_332 frame;
    private double mouseX, mouseY;

    /** Starts the game once per JVM, as the mod's static state exists once. */
    public static synchronized GameHost get() {
        if (instance == null) {
            instance = new GameHost();
            instance.start();
        }
        return instance;
    }

    private void start() {
        try (var in = new InputStreamReader(GameHost.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            JsonObject mod = JsonParser.parseReader(in).getAsJsonObject();
            class_2561.loadLanguage(mod.get("id").getAsString());
            JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
            for (JsonElement main : entrypoints.getAsJsonArray("main")) ((ModInitializer) create(main)).onInitialize();
            for (JsonElement client : entrypoints.getAsJsonArray("client")) ((ClientModInitializer) create(client)).onInitializeClient();
            for (ReloadListenerRegistry.Entry entry : ReloadListenerRegistry.LISTENERS) {
                // Only listeners of this one pack type are reloaded, and only once, at start; any
                // other registered listener never runs.
                if (entry.type() == class_3264.field_14190) entry.listener().reload();
            }
        } catch (Exception e) {
            throw new IllegalStateException("The mod failed to start", e);
        }
        player = new class_3222(level);
        player.method_5859(0.5, 64, 0.5);
        join();
    }

    private static Object create(JsonElement entrypoint) throws ReflectiveOperationException {
        return Class.forName(entrypoint.getAsString()).getDeclaredConstructor().newInstance();
    }

    public void join() {
        PlayerEvent.PLAYER_JOIN.listeners().forEach(listener -> listener.join(player));
    }

    public class_437 screen() {
        return minecraft.field_1755;
    }

    public void keyPress(int key) {
        minecraft.method_22683().keysDown.add(key);
        KeyMappingRegistry.MAPPINGS.stream().filter(mapping -> mapping.key().method_1444() == key).forEach(class_304::click);
    }

    public void keyRelease(int key) {
        minecraft.method_22683().keysDown.remove(key);
    }

    public void click(double x, double y, int button) {
        mouseX = x;
        mouseY = y;
        if (screen() != null) screen().mouseClicked(new class_11909(x, y, button));
    }

    /** Moves the mouse with the button held, from where it was. */
    public void drag(double x, double y, int button) {
        double dx = x - mouseX, dy = y - mouseY;
        mouseX = x;
        mouseY = y;
        if (screen() != null) screen().method_25403(new class_11909(x, y, button), dx, dy);
    }

    public void release(int button) {
        if (screen() != null) screen().method_25406(new class_11909(mouseX, mouseY, button));
    }

    /** Uses the held item: the client's half on the client level, then the server's. */
    public List<class_1269> useItem() {
        class_1792 item = player.method_6047().getItem();
        // Both halves run back to back in one call, whereas the game runs the server's half only
        // after the client's use packet arrives.
        return List.of(item.method_7836(clientLevel, player, class_1268.MAIN_HAND), item.method_7836(level, player, class_1268.MAIN_HAND));
    }

    public void clientTick() {
        NetworkManager.deliver(NetworkManager.Side.S2C);
        ClientTickEvent.CLIENT_POST.listeners().forEach(listener -> listener.tick(minecraft));
        class_437 screen = screen();
        if (screen != null) {
            frame = new class_332();
            screen.method_25420(frame, (int) mouseX, (int) mouseY, 0);
            screen.method_25394(frame, (int) mouseX, (int) mouseY, 0);
        }
    }

    public void serverTick() {
        NetworkManager.deliver(NetworkManager.Side.C2S);
        // Unlike the game's server tick, no level or entity ticks here; only the player's
        // post-tick listeners run.
        TickEvent.PLAYER_POST.listeners().forEach(listener -> listener.tick(player));
    }

    public static void main(String[] args) {
        GameHost host = get();
        System.out.println("Server loaded: " + describe(GSSCS.getIdentifier().getStorage()));
        host.clientTick();
        System.out.println("Client's copy: " + describe(GSSCS.getIdentifier().getStorage()));
        System.out.println("Inventory:     " + host.player.inventory);
    }

    private static String describe(SymbolStorage storage) {
        StringBuilder out = new StringBuilder();
        storage.symbols().forEach((name, symbol) -> out.append(name).append('(').append(symbol.getGesture().getPoints().length).append(" points) "));
        return out.toString().trim();
    }
}
