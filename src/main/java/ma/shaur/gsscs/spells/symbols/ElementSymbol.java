package ma.shaur.gsscs.spells.symbols;

import java.util.function.Function;

import ma.shaur.gsscs.spells.Spell;

/**
 * Ends a drawing and changes the spell before the affects; NONE is cast when no element was drawn.
 */
public class ElementSymbol extends AbstractSymbol {
    public static final ElementSymbol NONE = new ElementSymbol(null, spell -> spell);

    private final Function<Spell, Spell> element;

    public ElementSymbol(Recognizer.Gesture gesture, Function<Spell, Spell> element) {
        super(gesture);
        this.element = element;
    }

    @Override
    public Spell apply(Spell spell) {
        return element.apply(spell);
    }
}
