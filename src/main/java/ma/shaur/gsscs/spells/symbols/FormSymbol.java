package ma.shaur.gsscs.spells.symbols;

import ma.shaur.gsscs.spells.Spell;

/**
 * Gives the spell the one entity its ObjectType creates for the caster.
 */
public class FormSymbol extends AbstractSymbol {
    private final Spell.ObjectType objectType;

    public FormSymbol(Recognizer.Gesture gesture, Spell.ObjectType objectType) {
        super(gesture);
        this.objectType = objectType;
    }

    public Spell.ObjectType objectType() {
        return objectType;
    }

    @Override
    public Spell apply(Spell spell) {
        return spell.withSpell(objectType.createEntity(spell.caster()));
    }
}
