// Stand-in for the game's SimpleJsonResourceReloadListener (class_4309): reload() reads the classpath's
// data/<namespace>/<dir>/*.json files, decodes each with the codec and passes them, keyed namespace:name,
// to method_18788.
package net.minecraft;

import com.google.gson.JsonParser;
import com.mojang.serialization.Codec;

import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Stream;

import org.slf4j.LoggerFactory;

/**
 * Passes method_18788 null for both the resource manager and the profiler, which the game always
 * supplies.
 */
public abstract class class_4309<T> {
    private final Codec<T> codec;
    private final class_7654 lister;

    protected class_4309(Codec<T> codec, class_7654 lister) {
        this.codec = codec;
        this.lister = lister;
    }

    protected abstract void method_18788(Map<class_2960, T> entries, class_3300 manager, class_3695 profiler);

    public void reload() throws IOException, URISyntaxException {
        Map<class_2960, T> entries = new TreeMap<>();
        for (URL root : Collections.list(getClass().getClassLoader().getResources("data"))) {
            try (Stream<Path> namespaces = Files.list(Path.of(root.toURI()))) {
                for (Path namespace : namespaces.toList()) {
                    Path dir = namespace.resolve(lister.prefix());
                    if (!Files.isDirectory(dir)) continue;
                    try (Stream<Path> files = Files.list(dir)) {
                        for (Path file : files.filter(f -> f.toString().endsWith(lister.extension())).sorted().toList()) {
                            String name = file.getFileName().toString();
                            class_2960 id = class_2960.method_60655(namespace.getFileName().toString(), name.substring(0, name.length() - lister.extension().length()));
                            try {
                                entries.put(id, codec.decode(JsonParser.parseString(Files.readString(file))));
                            } catch (RuntimeException e) {
                                LoggerFactory.getLogger(getClass()).error("Couldn't parse data file {}: {}", id, e.toString());
                            }
                        }
                    }
                }
            }
        }
        method_18788(entries, null, null);
    }
}
