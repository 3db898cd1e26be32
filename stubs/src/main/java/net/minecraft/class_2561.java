// Stand-in for the game's Component (class_2561): literal or translated text, with appended parts.
// Translations come from assets/<namespace>/lang/en_us.json on the classpath (loadLanguage).
package net.minecraft;

import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_2561 {
    private static final Map<String, String> LANGUAGE = new HashMap<>();
    private final String text;
    private final Object[] args;
    private final List<class_2561> siblings = new ArrayList<>();

    private class_2561(String text, Object[] args) {
        this.text = text;
        this.args = args;
    }

    public static class_2561 method_43471(String key) {
        return new class_2561(key, new Object[0]);
    }

    public static class_2561 method_43469(String key, Object... args) {
        return new class_2561(key, args);
    }

    public static class_2561 method_43470(String text) {
        return new class_2561(text, null);
    }

    public class_2561 method_10852(class_2561 sibling) {
        siblings.add(sibling);
        return this;
    }

    public String getString() {
        // Translations are formatted here with String.format, using only the map that loadLanguage
        // fills. The game reads the chosen language from its resource packs and fills only %s and
        // %n$s slots.
        StringBuilder out = new StringBuilder(args == null ? text
                : String.format(LANGUAGE.getOrDefault(text, text), Arrays.stream(args).map(a -> a instanceof class_2561 c ? c.getString() : a).toArray()));
        siblings.forEach(sibling -> out.append(sibling.getString()));
        return out.toString();
    }

    /** The key of a translated text, or the text of a literal one. */
    public String key() {
        return text;
    }

    /**
     * Later loads overwrite keys already in the shared map. A namespace with no en_us.json adds
     * nothing.
     */
    public static void loadLanguage(String namespace) throws IOException {
        try (InputStream in = class_2561.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json")) {
            if (in == null) return;
            JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject()
                    .entrySet().forEach(e -> LANGUAGE.put(e.getKey(), e.getValue().getAsString()));
        }
    }

    @Override
    public String toString() {
        return getString();
    }
}
