/*
 * Affect symbol whose effect depends on the spell's form: apply reads the spell's ObjectType and
 * hands the spell to one of three functions given at construction. Each function returns the
 * changed spell.
 */
package ma.shaur.gsscs.spells.symbols;

import java.util.function.Function;

import ma.shaur.gsscs.spells.Spell;

/**
 * Applies the function that matches the spell's form; any other ObjectType leaves the spell as it is.
 */
public class AffectSymbol extends AbstractSymbol {
    /**
     * Each function is called without a null check, so it must be set for any form that selects
     * it.
     */
    private final Function<Spell, Spell> onCaster;
    private final Function<Spell, Spell> onSmallProjectile;
    private final Function<Spell, Spell> onLargeProjectile;

    public AffectSymbol(Recognizer.Gesture gesture, Function<Spell, Spell> onCaster, Function<Spell, Spell> onSmallProjectile, Function<Spell, Spell> onLargeProjectile) {
        super(gesture);
        this.onCaster = onCaster;
        this.onSmallProjectile = onSmallProjectile;
        this.onLargeProjectile = onLargeProjectile;
    }

    @Override
    public Spell apply(Spell spell) {
        // The form is read when apply runs, so a form symbol must already have been applied for
        // one of the three branches to fire.
        return switch (spell.objectType()) {
            case CASTER -> onCaster.apply(spell);
            case SMALL_PROJ -> onSmallProjectile.apply(spell);
            case LARGE_PROJ -> onLargeProjectile.apply(spell);
            default -> spell;
        };
    }
}
