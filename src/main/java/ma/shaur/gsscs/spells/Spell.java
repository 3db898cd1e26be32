/*
 * Immutable description of a spell being built: the caster, its form, a chain of affect functions,
 * a mutation count and the entities it will spawn. object and affect return copies with mutations
 * raised by one, while withSpell replaces only the entities. cast applies the form, then the
 * element, then the affects in the order they were added.
 */
package ma.shaur.gsscs.spells;

import java.util.function.Function;

import ma.shaur.gsscs.spells.symbols.ElementSymbol;
import ma.shaur.gsscs.spells.symbols.FormSymbol;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1667;
import net.minecraft.class_1676;
import net.minecraft.class_1685;
import net.minecraft.class_1799;
import net.minecraft.class_243;

import org.jetbrains.annotations.Nullable;

public record Spell(class_1309 caster, FormSymbol formSymbol, Function<Spell, Spell> affects, int mutations, @Nullable class_1297... spell) {
    public Spell object(FormSymbol formSymbol) {
        return new Spell(caster, formSymbol, affects, 1 + mutations, spell);
    }

    public Spell affect(Function<Spell, Spell> affect) {
        return new Spell(caster, formSymbol, affects.andThen(affect), 1 + mutations, spell);
    }
    
    public Spell withSpell(@Nullable class_1297... spell) {
        return new Spell(caster, formSymbol, affects, mutations, spell);
    }
    
    public void cast(ElementSymbol element) {
        // compose runs its argument first. With affects a then b, the order is formSymbol,
        // element, a, b, and each step receives the Spell the previous one returned.
        Spell affected = affects.compose(element).compose(formSymbol).apply(this);
        // A CASTER result spawns nothing. For every other type, each entity is passed to the
        // caster's method_73183().method_8649.
        if(affected.objectType() != ObjectType.CASTER) {
            for(class_1297 entity : affected.spell) {
                caster.method_73183().method_8649(entity);
            }
        }
    }

    public ObjectType objectType() {
        return formSymbol == null ? ObjectType.INVALID : formSymbol.objectType();
    }

    @Nullable
    public class_1297[] spell() {
        return this.spell;
    }

    public enum ObjectType {
        INVALID(null),
        CASTER(caster -> caster), //Just return caster as entity
        SMALL_PROJ(caster -> Spell.initVelocity(caster, new class_1667(caster.method_73183(), caster, class_1799.field_8037, null))),
        LARGE_PROJ(caster -> Spell.initVelocity(caster, new class_1685(caster.method_73183(), caster, class_1799.field_8037))),
        BLOCK(null);

        /**
         * This is null for INVALID and BLOCK, so createEntity returns null for those two types.
         */
        private final EntityFactory<? extends class_1297> defaultMaker;

        ObjectType(EntityFactory<? extends class_1297> defaultMaker) {
            this.defaultMaker = defaultMaker;
        }

        public class_1297 createEntity(class_1309 caster) {
            return defaultMaker == null ? null : defaultMaker.create(caster);
        }
    }

    /**
     * Builds a vector from the caster's two rotation angles and copies both angles onto the
     * projectile. It then passes the vector, scaled by 3 on every axis, to method_18799.
     */
    private static class_1297 initVelocity(class_1309 caster, class_1676 projectile) {
        class_243 look = class_243.method_1030(caster.method_36455(), caster.method_36454());
        projectile.method_36457(caster.method_36455());
        projectile.method_36456(caster.method_36454());
        projectile.method_18799(look.method_18805(3, 3, 3));
        return projectile;
    }

    private interface EntityFactory<T extends class_1297> {
        T create(class_1309 caster);
    }
}
