/*
 * Builds a fixed, ordered registry of named spell symbols and answers queries about it. The
 * constructor registers three FormSymbol entries that each carry a Spell.ObjectType, three
 * AffectSymbol entries that each carry three Spell-to-Spell handlers, and four ElementSymbol
 * entries whose single handler switches on the spell's object type and usually replaces the
 * spell's entities. Gestures are attached afterwards by name, either from the constructor argument
 * or through gestures(Map), and can be read back the same way. Because the map is a LinkedHashMap,
 * every listing method reports symbols in registration order. multiplyGeneric is the shared
 * fallback that grows a spell's entities into a larger formation built from copies of its center
 * entity.
 */
package ma.shaur.gsscs.spells.symbols;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import ma.shaur.gsscs.mixin.LargeFireballAccessor;
import ma.shaur.gsscs.spells.Spell;

import net.minecraft.class_10691;
import net.minecraft.class_11352;
import net.minecraft.class_11362;
import net.minecraft.class_11368;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1313;
import net.minecraft.class_1657;
import net.minecraft.class_1665;
import net.minecraft.class_1670;
import net.minecraft.class_1673;
import net.minecraft.class_1674;
import net.minecraft.class_1676;
import net.minecraft.class_1677;
import net.minecraft.class_1678;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1844;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3532;
import net.minecraft.class_3730;
import net.minecraft.class_4019;
import net.minecraft.class_5712;
import net.minecraft.class_8942;
import net.minecraft.class_8956;
import net.minecraft.class_9238;
import net.minecraft.class_9334;

public class SymbolStorage {
    /**
     * Kind filters for formSymbols and affectAndElementSymbols; they test the runtime class, so
     * subclasses of these symbol types match too.
     */
    private static Predicate<AbstractSymbol> FORM_SYMBOLS = (symbol -> symbol instanceof FormSymbol);
    private static Predicate<AbstractSymbol> AFFECT_SYMBOLS = (symbol -> symbol instanceof AffectSymbol);
    private static Predicate<AbstractSymbol> ELEMENT_SYMBOLS = (symbol -> symbol instanceof ElementSymbol);
    /**
     * Keyed by symbol name with insertion order kept: self, smallProj and largeProj first, then
     * fast, slow and multiply, then fire, water, wind and end.
     */
    private Map<String, AbstractSymbol> symbols;

    /**
     * A null map is allowed and leaves every symbol as constructed; otherwise the map is applied
     * only after all ten symbols exist, so any of their names can be matched.
     */
    public SymbolStorage(Map<String, Recognizer.Gesture> gestures) {
        symbols = new LinkedHashMap<>();

        // Each form symbol pairs a name with one Spell.ObjectType value; the element handlers
        // below switch on spell.objectType() over these same three values.
        symbols.put("self", new FormSymbol(null, Spell.ObjectType.CASTER));

        symbols.put("smallProj", new FormSymbol(null, Spell.ObjectType.SMALL_PROJ));

        symbols.put("largeProj", new FormSymbol(null, Spell.ObjectType.LARGE_PROJ));

        // The first fast handler works on the caster alone, the second on the spell's entities
        // alone, and the third on both, with a separate path for potion entities.
        symbols.put(
                "fast",
                new AffectSymbol(
                        null,
                        spell -> {
                            // Each effect in the caster's method_6026 collection is passed to its
                            // own method_5590 with the result of method_66227(0.75f); when
                            // method_5809 is true, method_20803 receives 75% of method_20802
                            // truncated to int, e.g. 100 becomes 75 and 1 becomes 0.
                            var caster = spell.caster();
                            caster.method_6026().forEach(effect -> effect.method_5590(effect.method_66227(0.75f)));
                            if (caster.method_5809())
                                caster.method_20803((int) (caster.method_20802() * 0.75f));
                            return spell;
                        },
                        spell -> {
                            // Every entity's method_18798 value is scaled by method_18805(2, 2, 2)
                            // and set back through method_18799; an empty array leaves the spell
                            // unchanged.
                            for (var entity : spell.spell()) entity.method_18799(entity.method_18798().method_18805(2, 2, 2));
                            return spell;
                        },
                        spell -> {
                            var length = spell.spell().length;
                            // Before the entities are looked at, a caster for which method_6123 is
                            // true is passed to method_45319 with the class_243 built from its
                            // method_5802; this runs even when the spell has no entities.
                            if (spell.caster().method_6123()) spell.caster().method_45319(
                                    class_243.method_1034(spell.caster().method_5802())
                            );
                            System.out.println(spell.caster().method_6123());
                            System.out.println(spell.caster().method_18798());
                            // The empty check must come before indexing, because length / 2 on an
                            // empty array is index 0 and would throw
                            // ArrayIndexOutOfBoundsException.
                            if (length == 0) return spell;
                            // The center is the middle element, or the upper of the two middles
                            // for even lengths: length 3 gives index 1, length 4 gives index 2.
                            var center = spell.spell()[length / 2];
                            // When the center is a class_10691, it decides for the whole spell:
                            // the list built from the center is written onto every class_10691 in
                            // the array, and the method returns before the velocity loop, so
                            // non-potion entities in such a spell keep their method_18798 value.
                            if (center instanceof class_10691 centerPotion) {
                                List<class_1293> amplified = new ArrayList<>();
                                // method_57402 receives a consumer and the factor 0.75f; the
                                // effects it hands over are collected in order, and this one list
                                // object is shared by every class_1844 built below.
                                centerPotion.method_7495().method_58694(class_9334.field_49651).method_57402(effect -> {
                                    amplified.add(effect);
                                }, 0.75f);
                                // Each potion gets a new class_1844 whose only non-empty part is
                                // the collected list, so whatever that component held before is
                                // replaced, the center's included.
                                for (var e : spell.spell())
                                    if (e instanceof class_10691 potion)
                                        potion.method_7495().method_57379(
                                                class_9334.field_49651,
                                                new class_1844(
                                                        Optional.empty(),
                                                        Optional.empty(),
                                                        amplified,
                                                        Optional.empty()
                                                )
                                        );
                                return spell;
                            }
                            // Reached only when the center is not a class_10691; every entity then
                            // gets the same doubling as the second handler.
                            for (var entity : spell.spell()) entity.method_18799(entity.method_18798().method_18805(2, 2, 2));
                            return spell;
                        }
                )
        );

        // slow mirrors fast with other factors: 1.5f where fast uses 0.75f, 0.5 where fast uses 2,
        // and an extra 0.75 scaling of the caster's own method_18798 when method_6123 is true.
        symbols.put(
                "slow",
                new AffectSymbol(
                        null,
                        spell -> {
                            var caster = spell.caster();
                            // Unlike fast, each scaled effect is handed to the caster's
                            // method_6092 rather than to the effect's own method_5590.
                            caster.method_6026().forEach(effect -> caster.method_6092(effect.method_66227(1.5f)));
                            // The int cast truncates: 100 becomes 150, and 3 becomes 4 because 4.5
                            // is cut to 4.
                            if (caster.method_5809())
                                caster.method_20803((int) (caster.method_20802() * 1.5f));
                            if (caster.method_6123())
                                caster.method_18799(caster.method_18798().method_18805(0.75f, 0.75f, 0.75f));
                            return spell;
                        },
                        spell -> {
                            for (var entity : spell.spell()) entity.method_18799(entity.method_18798().method_18805(0.5f, 0.5f, 0.5f));
                            return spell;
                        },
                        spell -> {
                            var length = spell.spell().length;
                            // Here the caster's method_18798 is scaled by 0.75 where fast calls
                            // method_45319, and this also runs before the empty check.
                            if (spell.caster().method_6123()) spell.caster().method_18799(
                                    spell.caster().method_18798().method_18805(0.75f, 0.75f, 0.75f)
                            );
                            System.out.println(spell.caster().method_6123());
                            System.out.println(spell.caster().method_18798());
                            if (length == 0) return spell;
                            var center = spell.spell()[length / 2];
                            // Same potion branch as fast, but method_57402 receives 1.5f; the
                            // collected list is again shared by all potions and the method returns
                            // before the halving loop.
                            if (center instanceof class_10691 centerPotion) {
                                List<class_1293> amplified = new ArrayList<>();
                                centerPotion.method_7495().method_58694(class_9334.field_49651).method_57402(effect -> {
                                    amplified.add(effect);
                                }, 1.5f);
                                for (var e : spell.spell())
                                    if (e instanceof class_10691 potion)
                                        potion.method_7495().method_57379(
                                                class_9334.field_49651,
                                                new class_1844(
                                                        Optional.empty(),
                                                        Optional.empty(),
                                                        amplified,
                                                        Optional.empty()
                                                )
                                        );
                                return spell;
                            }
                            for (var entity : spell.spell()) entity.method_18799(entity.method_18798().method_18805(0.5f, 0.5f, 0.5f));
                            return spell;
                        }
                )
        );

        // multiply adds one to the third class_1293 argument for caster effects and potion
        // effects, raises explosionPower for class_1674 spells, lengthens class_9238 spells by
        // half, and sends other entity spells to multiplyGeneric.
        symbols.put(
                "multiply",
                new AffectSymbol(
                        null,
                        spell -> {
                            // Each active effect is rebuilt with the same five other arguments and
                            // method_5578() + 1 as the third, then passed to that effect's own
                            // method_5590; e.g. a value of 0 becomes 1.
                            for (var effect : spell.caster().method_6026()) {
                                effect.method_5590(new class_1293(
                                        effect.method_5579(),
                                        effect.method_5584(),
                                        effect.method_5578() + 1,
                                        effect.method_5591(),
                                        effect.method_5581(),
                                        effect.method_5592()
                                ));
                            }
                            return spell;
                        },
                        SymbolStorage::multiplyGeneric,
                        (Spell spell) -> {
                            // A spell with no entities (water's spin attack) is returned as it
                            // is, as fast and slow do.
                            var length = spell.spell().length;
                            if (length == 0) return spell;
                            // The center is chosen as in fast and slow, and the checks below test
                            // it in the order class_10691, class_1674, class_9238; the first match
                            // decides the branch for the whole array.
                            var entity = spell.spell()[length / 2];
                            if (entity instanceof class_10691 centerPotion) {
                                List<class_1293> amplified = new ArrayList<>();
                                // The factor 1.0f is passed, so the only change each collected
                                // effect gets is method_5578() + 1 in the rebuilt class_1293.
                                centerPotion.method_7495().method_58694(class_9334.field_49651).method_57402(effect -> {
                                    amplified.add(new class_1293(
                                            effect.method_5579(),
                                            effect.method_5584(),
                                            effect.method_5578() + 1,
                                            effect.method_5591(),
                                            effect.method_5581(),
                                            effect.method_5592()
                                    ));
                                }, 1.0f);
                                for (var e : spell.spell())
                                    if (e instanceof class_10691 potion)
                                        potion.method_7495().method_57379(
                                                class_9334.field_49651,
                                                new class_1844(
                                                        Optional.empty(),
                                                        Optional.empty(),
                                                        amplified,
                                                        Optional.empty()
                                                )
                                        );
                                return spell;
                            }
                            // class_1674 is what fire builds for LARGE_PROJ; every entity
                            // implementing LargeFireballAccessor gets explosionPower raised by
                            // one, e.g. from 3 to 4, and other entities are left alone.
                            if (entity instanceof class_1674) {
                                for (var e : spell.spell())
                                    if (e instanceof LargeFireballAccessor fireball)
                                        fireball.explosionPower(fireball.explosionPower() + 1);
                                return spell;
                            }
                            // class_9238 is what wind builds for LARGE_PROJ; instead of a
                            // formation, the array is lengthened by half, rounded up, with all new
                            // entries placed at the center entity.
                            if (entity instanceof class_9238) {
                                var entities = spell.spell();
                                // Math.ceil makes the growth at least one: length 1 gives 2, 2
                                // gives 3, 3 gives 5 (4.5 rounded up), 4 gives 6.
                                var newEntities = new class_1297[(int) Math.ceil(entities.length * 1.5)];
                                // The originals keep their slots at the front, so the extras fill
                                // the indices from the old length onward.
                                System.arraycopy(entities, 0, newEntities, 0, entities.length);
                                for (int i = entities.length; i < newEntities.length; i++) {
                                    // Each extra entity is built as wind builds its own: type
                                    // field_49075 in the caster's world, with the caster set
                                    // through class_1676.method_7432.
                                    newEntities[i] = new class_9238(class_1299.field_49075, spell.caster().method_73183());
                                    ((class_1676) newEntities[i]).method_7432(spell.caster());
                                    // Position and method_18798 come from the center entity, not
                                    // from the entity at the same index, so all extras start at
                                    // one point with one motion.
                                    newEntities[i].method_5859(entity.method_23317(), entity.method_23318(), entity.method_23321());
                                    newEntities[i].method_18799(entity.method_18798());
                                }
                                // This branch returns a new spell from withSpell because the array
                                // length changed; the branches above mutate the existing entities
                                // and return the same spell.
                                return spell.withSpell(newEntities);
                            }
                            // Any other center type, such as class_1677 or class_1678, uses the
                            // generic formation; the second handler goes straight to
                            // multiplyGeneric without the empty check made here.
                            return multiplyGeneric(spell);
                        }
                )
        );

        symbols.put(
                "fire",
                new ElementSymbol(
                        null,
                        spell -> {
                            // Each case writes replacement entities into the array from
                            // spell.spell() in place and returns the same spell object, so the
                            // array length never changes here.
                            switch (spell.objectType()) {
                                // Only the caster is touched, via method_56073 with 200; spell
                                // entities are ignored in this case.
                                case CASTER -> spell.caster().method_56073(200);
                                case SMALL_PROJ -> {
                                    // Each slot becomes a class_1677 in the old entity's world
                                    // (method_73183), with the caster and the class_243 from the
                                    // caster's method_5802; the old entity's position and
                                    // method_18798 are not carried over.
                                    for (int i = 0; i < spell.spell().length; i++) {
                                        spell.spell()[i] = new class_1677(
                                                spell.spell()[i].method_73183(),
                                                spell.caster(),
                                                class_243.method_1034(spell.caster().method_5802())
                                        );
                                        // The caster's method_5751 value is applied as the middle
                                        // component of method_45166 on each new entity, with the
                                        // other two at 0.
                                        spell.spell()[i].method_45166(0, spell.caster().method_5751(), 0);
                                    }
                                }
                                case LARGE_PROJ -> {
                                    for (int i = 0; i < spell.spell().length; i++) {
                                        // Same as SMALL_PROJ but with class_1674 and an extra
                                        // argument of 3; multiply recognizes class_1674 centers
                                        // and raises explosionPower instead of copying them.
                                        spell.spell()[i] = new class_1674(
                                                spell.spell()[i].method_73183(),
                                                spell.caster(),
                                                class_243.method_1034(spell.caster().method_5802()),
                                                3
                                        );
                                        spell.spell()[i].method_45166(0, spell.caster().method_5751(), 0);
                                    }
                                }
                            }
                            return spell;
                        }
                )
        );

        symbols.put(
                "water",
                new ElementSymbol(
                        null,
                        spell -> {
                            // Water switches on the same three object types, but its LARGE_PROJ
                            // case can end early with an empty spell.
                            switch (spell.objectType()) {
                                case CASTER -> {
                                    var vec = spell.caster().method_33571();
                                    // The water goes into the block that holds the eyes, so -2.7
                                    // is in block -3.
                                    spell.caster().method_73183().method_8501(
                                            class_2338.method_49638(vec),
                                            class_2246.field_10382.method_9564()
                                    );
                                }
                                case SMALL_PROJ -> {
                                    for (int i = 0; i < spell.spell().length; i++) {
                                        // Momentum and position are saved first because the slot
                                        // is overwritten with a new class_1673 of type field_6124,
                                        // and both are then restored onto it.
                                        var momentum = spell.spell()[i].method_18798();
                                        var vec3 = spell.spell()[i].method_73189();
                                        spell.spell()[i] = new class_1673(class_1299.field_6124, spell.caster().method_73183());
                                        ((class_1676) spell.spell()[i]).method_7432(spell.caster());
                                        spell.spell()[i].method_5859(vec3.field_1352, vec3.field_1351, vec3.field_1350);
                                        spell.spell()[i].method_18799(momentum);
                                    }
                                }
                                case LARGE_PROJ -> {
                                    // The early branch needs method_5721 to be true and the caster
                                    // to be a class_1657; if either fails, including a
                                    // non-class_1657 caster for which method_5721 is true, the
                                    // potion path below runs.
                                    if (spell.caster().method_5721()) {
                                        if (spell.caster() instanceof class_1657 player) {
                                            // The player gets method_60491 with the method_5802
                                            // vector times 10 and method_40126 with 20, 8 and
                                            // method_6047; method_5784 with class_1313.field_6308
                                            // and (0, 1.2, 0) runs only when method_24828 is true,
                                            // and a sound is then played at the player.
                                            player.method_60491(class_243.method_1034(player.method_5802()).method_18805(10, 10, 10));
                                            player.method_40126(20, 8, player.method_6047());
                                            if (player.method_24828())
                                                player.method_5784(class_1313.field_6308, new class_243(0, 1.2f, 0));
                                            player.method_73183().method_43129(
                                                    null,
                                                    player,
                                                    class_3417.field_14606.comp_349(),
                                                    class_3419.field_15248,
                                                    1f,
                                                    1f
                                            );
                                            System.out.println(spell.caster().method_6123());
                                            System.out.println(spell.caster().method_18798());
                                            System.out.println(spell.caster().field_6007);
                                            // withSpell() with no arguments gives a spell whose
                                            // array is empty, the case the affect handlers check
                                            // with length == 0.
                                            return spell.withSpell();
                                        }
                                    }
                                    // One class_1799 is built and the same instance is passed to
                                    // every new class_10691, with its field_49651 component
                                    // holding the caster's method_6026 effects.
                                    var itemStack = new class_1799(class_1802.field_8436);
                                    // The effect collection is copied into a new ArrayList, so
                                    // later changes to the caster's collection do not alter this
                                    // list.
                                    itemStack.method_57379(
                                            class_9334.field_49651,
                                            new class_1844(
                                                    Optional.empty(),
                                                    Optional.empty(),
                                                    new ArrayList<>(spell.caster().method_6026()),
                                                    Optional.empty()
                                            )
                                    );
                                    // Each slot becomes a class_10691 in the old entity's world
                                    // with the caster; its method_18799 receives the class_243
                                    // from the caster's method_5802, not the old entity's motion.
                                    for (int i = 0; i < spell.spell().length; i++) {
                                        spell.spell()[i] = new class_10691(spell.spell()[i].method_73183(), spell.caster(), itemStack);
                                        spell.spell()[i].method_18799(
                                                class_243.method_1034(spell.caster().method_5802())
                                        );
                                    }
                                }
                            }
                            return spell;
                        }
                )
        );

        symbols.put(
                "wind",
                new ElementSymbol(
                        null,
                        spell -> {
                            switch (spell.objectType()) {
                                case CASTER -> {
                                    // The caster gets three class_1293 effects built from
                                    // field_5906, field_5904 and field_5913, each with the same
                                    // 600 and 0 arguments; the spell's entities are untouched.
                                    spell.caster().method_6092(new class_1293(class_1294.field_5906, 600, 0));
                                    spell.caster().method_6092(new class_1293(class_1294.field_5904, 600, 0));
                                    spell.caster().method_6092(new class_1293(class_1294.field_5913, 600, 0));
                                }
                                case SMALL_PROJ -> {
                                    // Momentum and position are read before the slot is
                                    // overwritten; the new class_8956 takes the saved position as
                                    // separate x, y and z plus the caster's method_5802 vector,
                                    // and the saved momentum is set on it afterwards.
                                    for (int i = 0; i < spell.spell().length; i++) {
                                        var momentum = spell.spell()[i].method_18798();
                                        var vec3 = spell.spell()[i].method_73189();
                                        spell.spell()[i] = new class_8956(
                                                spell.spell()[i].method_73183(),
                                                vec3.field_1352, vec3.field_1351, vec3.field_1350,
                                                class_243.method_1034(spell.caster().method_5802())
                                        );
                                        ((class_1676) spell.spell()[i]).method_7432(spell.caster());
                                        spell.spell()[i].method_18799(momentum);
                                    }
                                }
                                case LARGE_PROJ -> {
                                    for (int i = 0; i < spell.spell().length; i++) {
                                        var vec3 = spell.spell()[i].method_73189();
                                        var momentum = spell.spell()[i].method_18798();
                                        // class_9238 of type field_49075 is the same construction
                                        // multiply uses for its extra entities; position and
                                        // momentum carry over from the old entity.
                                        spell.spell()[i] = new class_9238(class_1299.field_49075, spell.caster().method_73183());
                                        ((class_1676) spell.spell()[i]).method_7432(spell.caster());
                                        spell.spell()[i].method_5859(vec3.field_1352, vec3.field_1351, vec3.field_1350);
                                        spell.spell()[i].method_18799(momentum);
                                    }
                                }
                            }
                            return spell;
                        }
                )
        );

        symbols.put(
                "end",
                new ElementSymbol(
                        null,
                        spell -> {
                            // CASTER retries method_6082 on the caster and leaves entities alone,
                            // SMALL_PROJ aims new class_1678 entities at one chosen target, and
                            // LARGE_PROJ swaps in class_1670.
                            switch (spell.objectType()) {
                                case CASTER -> {
                                    var caster = spell.caster();
                                    // Up to 16 attempts are made; the first one for which
                                    // method_6082 returns true ends the handler, and if all 16
                                    // fail the switch ends and the spell is returned with nothing
                                    // else changed.
                                    for (var i = 0; i < 16; i++) {
                                        // Each coordinate gets its own draw from the caster's
                                        // method_59922, offset as (draw − 0.5) × 16 from the
                                        // caster's coordinate; a draw of 0.75 gives +4 and 0.25
                                        // gives −4.
                                        var x = caster.method_23317() + (caster.method_59922().method_43058() - 0.5) * 16;
                                        // Only y is clamped, between the world's method_31607 and
                                        // that plus method_32819 − 1; this casts the caster's
                                        // world to class_3218, which throws ClassCastException for
                                        // any other type.
                                        var y = class_3532.method_15350(
                                                caster.method_23318() + (caster.method_59922().method_43058() - 0.5) * 16,
                                                caster.method_73183().method_31607(),
                                                caster.method_73183().method_31607() + ((class_3218)caster.method_73183()).method_32819() - 1
                                        );
                                        var z = caster.method_23321() + (caster.method_59922().method_43058() - 0.5) * 16;
                                        // When method_5765 is true, method_5848 is called before
                                        // each attempt, whether or not that attempt then succeeds.
                                        if (caster.method_5765()) caster.method_5848();
                                        // method_73189 is read before method_6082 runs, so the
                                        // event below is reported at the value taken before the
                                        // attempt.
                                        var vec3 = caster.method_73189();
                                        if (caster.method_6082(x, y, z, true)) {
                                            caster.method_73183().method_32888(class_5712.field_39446, vec3, class_5712.class_7397.method_43285(caster));
                                            class_3414 soundEvent;
                                            class_3419 soundSource;
                                            // The sound pair depends only on whether the caster is
                                            // a class_4019: field_24630 with field_15254 if so,
                                            // field_14890 with field_15248 otherwise; it plays at
                                            // the caster's coordinates read after method_6082
                                            // returned true.
                                            if (caster instanceof class_4019) {
                                                soundEvent = class_3417.field_24630;
                                                soundSource = class_3419.field_15254;
                                            } else {
                                                soundEvent = class_3417.field_14890;
                                                soundSource = class_3419.field_15248;
                                            }
                                            caster.method_73183().method_54762(
                                                    null,
                                                    caster.method_23317(),
                                                    caster.method_23318(),
                                                    caster.method_23321(),
                                                    soundEvent,
                                                    soundSource
                                            );
                                            caster.method_38785();
                                            return spell;
                                        }
                                    }
                                }
                                case SMALL_PROJ -> {
                                    // The target is the class_1309 in the search box, other than
                                    // the caster and passing method_6057, with the smallest
                                    // method_1025 value from the caster's method_73189; if none
                                    // qualifies it stays null and null goes to every new entity.
                                    class_1297 target = null;
                                    var minDist = Double.MAX_VALUE;
                                    // The search box is the caster's method_5829 passed through
                                    // method_18804 with the method_5802 vector scaled by 64 on
                                    // each axis.
                                    for (var entity : spell.caster().method_73183().method_18467(
                                            class_1309.class,
                                            spell.caster().method_5829().method_18804(
                                                    class_243.method_1034(spell.caster().method_5802()).method_18805(64, 64, 64)
                                            )
                                    )) {
                                        if (spell.caster() != entity && spell.caster().method_6057(entity)) {
                                            var dist = spell.caster().method_73189().method_1025(entity.method_73189());
                                            // Strict less-than keeps the first entity among equal
                                            // values, so ties go to the iteration order of the
                                            // method_18467 result.
                                            if (dist < minDist) {
                                                target = entity;
                                                minDist = dist;
                                            }
                                        }
                                    }
                                    // The target is picked once before the loop, so every
                                    // class_1678 in the array shares it, along with the value from
                                    // method_5735().method_10166().
                                    for (int i = 0; i < spell.spell().length; i++)
                                        spell.spell()[i] = new class_1678(
                                                spell.spell()[i].method_73183(),
                                                spell.caster(),
                                                target,
                                                spell.caster().method_5735().method_10166()
                                        );
                                }
                                case LARGE_PROJ -> {
                                    // Each slot becomes a class_1670 in the old entity's world
                                    // with the caster and the class_243 from its method_5802; the
                                    // old position and momentum are dropped.
                                    for (int i = 0; i < spell.spell().length; i++)
                                        spell.spell()[i] = new class_1670(
                                                spell.spell()[i].method_73183(),
                                                spell.caster(),
                                                class_243.method_1034(spell.caster().method_5802())
                                        );
                                }
                            }
                            return spell;
                        }
                )
        );
        // Runs after every symbol is in the map, so any registered name in gestures can be found.
        if (gestures != null) gestures(gestures);
    }

    public void gestures(Map<String, Recognizer.Gesture> gestures) {
        // Names matching no symbol are skipped, and symbols absent from the argument keep their
        // current gesture; a null value in the map is passed to setGesture unchanged.
        for (var name : gestures.keySet()) if (symbols.containsKey(name)) symbols.get(name).setGesture(gestures.get(name));
    }

    public Map<String, Recognizer.Gesture> gestures() {
        // Collectors.toMap builds an unordered map and throws NullPointerException on a null
        // value, so this needs getGesture to be non-null for all ten symbols.
        return symbols.keySet().stream().collect(Collectors.toMap(name -> name, name -> symbols.get(name).getGesture()));
    }

    public AbstractSymbol symbol(String name) {
        // An unknown name gives null, as Map.get does, rather than an exception.
        return symbols.get(name);
    }

    public Map<String, AbstractSymbol> symbols() {
        // A shallow copy in registration order: changing its keys does not touch the registry, but
        // the AbstractSymbol objects are the same instances.
        return new LinkedHashMap<>(symbols);
    }

    public List<Map.Entry<String, AbstractSymbol>> formSymbols() {
        // A new list of the registry's own entries in registration order; with the symbols built
        // here it holds self, smallProj and largeProj.
        return symbols.entrySet().stream().filter(entry -> FORM_SYMBOLS.test(entry.getValue())).collect(Collectors.toList());
    }

    public List<Map.Entry<String, AbstractSymbol>> affectAndElementSymbols() {
        // Same as formSymbols but both kinds together in registration order: fast, slow, multiply,
        // fire, water, wind and end.
        return symbols.entrySet().stream().filter(entry -> AFFECT_SYMBOLS.or(ELEMENT_SYMBOLS).test(entry.getValue())).collect(Collectors.toList());
    }

    // Surrounds the spell's entities with copies of its center entity, growing the formation
    private static Spell multiplyGeneric(Spell spell) {
        // The array must be non-empty; with zero entities the index length / 2 is 0 and throws
        // ArrayIndexOutOfBoundsException.
        var length = spell.spell().length;
        // Copies come from the middle entity only; in a 9-entity spell index 4 is used for all of
        // them.
        var entity = spell.spell()[length / 2];
        // The center is written through method_5662 into an output tied to collector, a "pickup"
        // entry is then written with two class_1665.class_1666 values, and input reads the result
        // back with the world's method_30349; every copy below is created from this one input, so
        // all start from the center's saved state.
        var collector = new class_8942.class_8943();
        var output = class_11362.method_71458(collector);
        entity.method_5662(output);
        output.method_71468("pickup", class_1665.class_1666.field_56665, class_1665.class_1666.field_7592);
        var input = class_11352.method_71417(
                collector,
                entity.method_73183().method_30349(),
                output.method_71475()
        );
        // One entity becomes three in a row, in the order copy1, original, copy2, which keeps the
        // original at index 1, the middle of the new spell.
        if (length == 1) {
            var copy1 = class_1299.method_5892(input, entity.method_73183(), class_3730.field_16467).get();
            var copy2 = class_1299.method_5892(input, entity.method_73183(), class_3730.field_16467).get();
            copy1.method_18799(entity.method_18798());
            copy2.method_18799(entity.method_18798());
            // Each copy's method_5826 gets a value from class_3532.method_15378 applied to its own
            // method_59922, rather than the one saved from the center.
            copy1.method_5826(class_3532.method_15378(copy1.method_59922()));
            copy2.method_5826(class_3532.method_15378(copy2.method_59922()));
            // horizontal comes from class_243.method_1030 with 0 and the center's method_36454
            // plus 90; copy2 receives its exact negation, so the two copies are offset
            // symmetrically.
            var horizontal = class_243.method_1030(0, entity.method_36454() + 90);
            copy1.method_45166(horizontal.field_1352, horizontal.field_1351, horizontal.field_1350);
            copy2.method_45166(-horizontal.field_1352, -horizontal.field_1351, -horizontal.field_1350);
            return spell.withSpell(copy1, entity, copy2);
        }
        // Three entities become a block of nine: 0 to 2 are new copies, 3 to 5 the originals in
        // their old order, 6 to 8 new copies, so the original middle entity lands at index 4, the
        // center of nine.
        if (length == 3) {
            class_1297[] entities = new class_1297[9];
            for (int i = 0; i < 3; i++) {
                entities[i] = class_1299.method_5892(input, entity.method_73183(), class_3730.field_16467).get();
                entities[i + 3] = spell.spell()[i];
                entities[i + 6] = class_1299.method_5892(input, entity.method_73183(), class_3730.field_16467).get();
                entities[i].method_18799(entity.method_18798());
                entities[i + 6].method_18799(entity.method_18798());
                entities[i].method_5826(class_3532.method_15378(entities[i].method_59922()));
                entities[i + 6].method_5826(class_3532.method_15378(entities[i + 6].method_59922()));
                var horizontal = class_243.method_1030(0, entity.method_36454() + 90);
                // horizontal is scaled by i − 1, i.e. −1, 0 and 1 across the three columns, so the
                // middle column (i = 1) gets no horizontal offset.
                horizontal = horizontal.method_18805(i - 1, i - 1, i - 1);
                var vertical = class_243.method_1030(entity.method_36455() + 90, entity.method_36454());
                // Copies at i take +vertical and those at i + 6 take −vertical, each plus the
                // column's horizontal; the originals at 3 to 5 are not moved, so the block is
                // centered on their row.
                entities[i].method_45166(
                        vertical.field_1352 + horizontal.field_1352,
                        vertical.field_1351 + horizontal.field_1351,
                        vertical.field_1350 + horizontal.field_1350
                );
                entities[i + 6].method_45166(
                        -vertical.field_1352 + horizontal.field_1352,
                        -vertical.field_1351 + horizontal.field_1351,
                        -vertical.field_1350 + horizontal.field_1350
                );
            }
            return spell.withSpell(entities);
        }
        // The spell is treated as a square of side sqrt and given a one-entity ring, so side sqrt
        // + 2; e.g. length 9 gives sqrt 3, newSide 5, 25 slots and halfSide 2, and length 2 gives
        // side 3 with the originals at 3 and 4.
        var sqrt = (int) Math.sqrt(length);
        var newSide = sqrt + 2;
        var halfSide = newSide / 2;
        // For a perfect square length the extra slots exactly fill the ring: 25 − 9 = 16 = 4 × 5 −
        // 4.
        class_1297[] entities = new class_1297[newSide * newSide];
        // For length 9, padding = (25 − 9) / 2 = 8 and halfPadding = 4, so originals fill 8 to 16,
        // copies fill 0 to 7 and 17 to 24, and the old center index 4 becomes 12, again the middle
        // of 25.
        var padding = (entities.length - length) / 2;
        var halfPadding = padding / 2;
        System.arraycopy(spell.spell(), 0, entities, padding, length);
        var horizontal = class_243.method_1030(0, entity.method_36454() + 90);
        var vertical = class_243.method_1030(entity.method_36455() + 90, entity.method_36454());
        // shift starts at the corner halfSide steps along both axes, (2, 2) in (horizontal,
        // vertical) units for side 5, and is the offset each copy gets through method_45166.
        var shift = class_243.field_1353
                .method_1019(horizontal.method_18805(halfSide, halfSide, halfSide))
                .method_1019(vertical.method_18805(halfSide, halfSide, halfSide));
        // The axes are negated so the first two loops walk the ring away from the starting corner;
        // they are negated back before the last two loops.
        horizontal = horizontal.method_18805(-1, -1, -1);
        vertical = vertical.method_18805(-1, -1, -1);
        // Shift is applied, then advanced, so for side 5 the copies at 0 to 3 get (2, 2), (1, 2),
        // (0, 2), (−1, 2) and shift ends at (−2, 2).
        for (int i = 0; i < halfPadding; i++) {
            entities[i] = class_1299.method_5892(input, entity.method_73183(), class_3730.field_16467).get();
            entities[i].method_18799(entity.method_18798());
            entities[i].method_5826(class_3532.method_15378(entities[0].method_59922()));
            entities[i].method_45166(shift.field_1352, shift.field_1351, shift.field_1350);
            shift = shift.method_1019(horizontal);
        }
        // Copies at 4 to 7 step along the vertical axis: (−2, 2), (−2, 1), (−2, 0), (−2, −1),
        // leaving shift at (−2, −2), the opposite corner.
        for (int i = halfPadding; i < padding; i++) {
            entities[i] = class_1299.method_5892(input, entity.method_73183(), class_3730.field_16467).get();
            entities[i].method_18799(entity.method_18798());
            entities[i].method_5826(class_3532.method_15378(entities[0].method_59922()));
            entities[i].method_45166(shift.field_1352, shift.field_1351, shift.field_1350);
            shift = shift.method_1019(vertical);
        }
        horizontal = horizontal.method_18805(-1, -1, -1);
        vertical = vertical.method_18805(-1, -1, -1);
        // With both axes restored, copies at 17 to 20 get (−2, −2), (−1, −2), (0, −2), (1, −2),
        // and shift ends at (2, −2).
        for (int i = length + padding; i < entities.length - halfPadding; i++) {
            entities[i] = class_1299.method_5892(input, entity.method_73183(), class_3730.field_16467).get();
            entities[i].method_18799(entity.method_18798());
            entities[i].method_5826(class_3532.method_15378(entities[0].method_59922()));
            entities[i].method_45166(shift.field_1352, shift.field_1351, shift.field_1350);
            shift = shift.method_1019(horizontal);
        }
        // The last halfPadding copies, 21 to 24 for side 5, get (2, −2), (2, −1), (2, 0), (2, 1),
        // closing the ring just short of the corner (2, 2) used at index 0.
        for (int i = entities.length - halfPadding; i < entities.length; i++) {
            entities[i] = class_1299.method_5892(input, entity.method_73183(), class_3730.field_16467).get();
            entities[i].method_18799(entity.method_18798());
            entities[i].method_5826(class_3532.method_15378(entities[0].method_59922()));
            entities[i].method_45166(shift.field_1352, shift.field_1351, shift.field_1350);
            shift = shift.method_1019(vertical);
        }
        // The result is a new spell from withSpell; repeated generic growth of a 1-entity spell
        // gives 3, then 9, then 25, then 49 entities (sqrt 5, side 7).
        return spell.withSpell(entities);
    }
}
