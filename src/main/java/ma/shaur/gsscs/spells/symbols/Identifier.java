/*
 * Turns "spells" data into gesture templates and matches drawn point sequences against them. The
 * superclass gets the SYMBOL_STORAGE codec and a lister for "spells". GESTURE_CODEC maps a flat
 * float list of x,y pairs to a Recognizer.Gesture and back. method_18788 takes the decoded
 * storages, keeps the first and hands each later one's gestures to it, leaving one shared storage
 * field. The identify methods and symbols read that field, so they need a non-null storage first.
 */
package ma.shaur.gsscs.spells.symbols;

import com.mojang.logging.LogUtils;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

import net.minecraft.class_2960;
import net.minecraft.class_3300;
import net.minecraft.class_3695;
import net.minecraft.class_4309;
import net.minecraft.class_5699;
import net.minecraft.class_7654;

import org.slf4j.Logger;

public class Identifier extends class_4309<SymbolStorage> {

    private static final Logger LOGGER = LogUtils.getLogger();
    private static final class_7654 ASSET_LISTER = class_7654.method_45114("spells");

    public static final Codec<Recognizer.Gesture> GESTURE_CODEC = RecordCodecBuilder.create((instance) -> instance.group(
            Codec.FLOAT.listOf().fieldOf("points").forGetter(gesture -> {
                List<Float> list = new ArrayList<>();
                for (Recognizer.Point point : gesture.getPoints()) {
                    list.add(point.getX());
                    list.add(point.getY());
                }
                return list;
            })
    ).apply(instance, floats -> {
        var points = new Recognizer.Point[floats.size()/2];

        // Two points need at least four floats; three floats give one point, so null is returned
        // after logging.
        if (points.length < 2) {
            LOGGER.error("Gesture float array [" + floats.stream().map(Object::toString).collect(Collectors.joining(",")) + "] is too short!");
            return null;
        }

        for (int i = 0; i < floats.size(); i+=2) {
            // The third argument is i/4, so points come in pairs sharing a value: i=0,2 give 0 and
            // i=4,6 give 1.
            points[i/2] = new Recognizer.Point(floats.get(i), floats.get(i+1), i/4);
        }
        return new Recognizer.Gesture(points);
    }));

    public static final Codec<SymbolStorage> SYMBOL_STORAGE = RecordCodecBuilder.create((instance) -> instance.group(
            class_5699.method_63572(Codec.unboundedMap(Codec.STRING, GESTURE_CODEC)).fieldOf("byName").forGetter(SymbolStorage::gestures)
    ).apply(instance, SymbolStorage::new));

    private SymbolStorage storage = null;

    public Identifier() {
        super(SYMBOL_STORAGE, ASSET_LISTER);
    }

    public void setStorage(SymbolStorage storage) {
        this.storage = storage;
    }

    public SymbolStorage getStorage() {
        return storage;
    }

    @Override
    protected void method_18788(Map<class_2960, SymbolStorage> storages, class_3300 manager, class_3695 profiler) {
        // Clears the previous storage; if no storages arrive, it stays null.
        storage = null;
        for (SymbolStorage store : storages.values()) {
            if (storage == null) {
                storage = store;
            } else {
                storage.gestures(store.gestures());
            }
        }
    }

    public Map<String, AbstractSymbol> symbols() {
        return storage.symbols();
    }

    public FormSymbol identifyForm(Recognizer.Point[] points) {
        TreeMap<String, Float> symbols = Recognizer.QPointCloudRecognizer.classify(new Recognizer.Gesture(points), storage.formSymbols());
        System.out.println(symbols);
        // Takes the key of the map's first entry, in the TreeMap's order.
        String bestSymbol = symbols.entrySet().iterator().next().getKey();
        // Scores above 8 are rejected, so 9.5 returns null.
        return symbols.get(bestSymbol) > 8 ? null : (FormSymbol) storage.symbol(bestSymbol);
    }

    public AbstractSymbol identifyAffectOrElement(Recognizer.Point[] points) {
        TreeMap<String, Float> symbols = Recognizer.QPointCloudRecognizer.classify(new Recognizer.Gesture(points), storage.affectAndElementSymbols());
        System.out.println(symbols);
        String bestSymbol = symbols.entrySet().iterator().next().getKey();
        // Uses a looser cutoff of 16 than identifyForm.
        return symbols.get(bestSymbol) > 16 ? null : storage.symbol(bestSymbol);
    }

    public float distance(Recognizer.Gesture gesture, Recognizer.Gesture symbol) {
        // Float.MAX_VALUE, the largest float, is the third argument.
        return Recognizer.QPointCloudRecognizer.greedyCloudMatch(gesture, symbol, Float.MAX_VALUE);
    }

}
