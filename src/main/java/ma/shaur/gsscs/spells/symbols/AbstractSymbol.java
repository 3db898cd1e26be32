package ma.shaur.gsscs.spells.symbols;

import java.util.function.Function;

import ma.shaur.gsscs.spells.Spell;

/**
 * A symbol the player can draw: its gesture, and what it does to a spell.
 */
public abstract class AbstractSymbol implements Function<Spell, Spell> {
    private Recognizer.Gesture gesture;

    protected AbstractSymbol(Recognizer.Gesture gesture) {
        this.gesture = gesture;
    }

    public Recognizer.Gesture getGesture() {
        return gesture;
    }

    public void setGesture(Recognizer.Gesture gesture) {
        this.gesture = gesture;
    }
}
