/*
 * Runs the server side of spell drawing. Each drawn-symbol packet is matched first against forms,
 * then against affects or elements, and the per-player Spell built so far stays in SPELLS until it
 * is cast or dropped. A form must come first. After it, affect symbols chain onto the spell, and
 * either an element symbol or a cast-end packet casts it. Casting makes a mutation roll that
 * either queues a delayed SpellCooldownAwaiter or runs consume, and both kinds of delayed work are
 * Tickables advanced by the player post-tick hook registered in the static block.
 */
package ma.shaur.gsscs.network.packets.serverbound;

import dev.architectury.event.events.common.TickEvent;
import dev.architectury.networking.NetworkManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import ma.shaur.gsscs.GSSCS;
import ma.shaur.gsscs.network.packets.clientbound.CastEndPacketPayload;
import ma.shaur.gsscs.network.packets.clientbound.SymbolRecognisedPacketPayload;
import ma.shaur.gsscs.spells.Spell;
import ma.shaur.gsscs.spells.symbols.AbstractSymbol;
import ma.shaur.gsscs.spells.symbols.AffectSymbol;
import ma.shaur.gsscs.spells.symbols.ElementSymbol;
import ma.shaur.gsscs.spells.symbols.FormSymbol;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5134;
import net.minecraft.class_5743;
import net.minecraft.class_5894;

import org.jetbrains.annotations.Nullable;

public class ServerNetworkHandler {
    /**
     * Holds the spell in progress for each player. A null value and a missing key both mean no
     * symbols yet, and the next symbol packet then starts a fresh Spell.
     */
    private static Map<class_1657, Spell> SPELLS = new WeakHashMap<>();

    private static List<Tickable> TICKABLES = new ArrayList<>();
    /**
     * Finished tickables queue themselves here because removing from TICKABLES inside its for-each
     * loop would throw ConcurrentModificationException.
     */
    private static List<Tickable> TO_REMOVE_TICKABLES = new ArrayList<>();

    static {
        TickEvent.PLAYER_POST.register(player -> tick(player));
    }

    /**
     * Every tickable is offered every player and ignores all but its own, so its counter advances
     * once per tick of that player. Removals are applied after the loop, and the queue is cleared
     * so it does not grow across ticks.
     */
    private static void tick(class_1657 player) {
        for(Tickable tickable : TICKABLES) {
            tickable.tick(player);
        }
        TICKABLES.removeAll(TO_REMOVE_TICKABLES);
        TO_REMOVE_TICKABLES.clear();
    }

    /**
     * An unmatched drawing still gets a false reply and leaves the stored spell unchanged.
     */
    public static void spellPacketReceived(SpellPacketPayload spellPacketPayload, NetworkManager.PacketContext packetContext) {
        class_3222 player = (class_3222)packetContext.getPlayer();
        if(SPELLS.get(player) == null) {
            // A fresh spell has no form, an identity affect chain and mutations -1, so adding the
            // form brings mutations to 0 and each affect adds 1. The (class_1297)null argument
            // makes the entity array hold a single null.
            SPELLS.put(player, new Spell(player, null, current -> current, -1, (class_1297)null));
        }
        Spell spell = SPELLS.get(player);
        if(spell.objectType() == Spell.ObjectType.INVALID) {
            FormSymbol symbol = GSSCS.getIdentifier().identifyForm(spellPacketPayload.points());
            boolean recognised = symbol != null;
            NetworkManager.sendToPlayer(player, new SymbolRecognisedPacketPayload(recognised));
            if(recognised) {
                // Spell is a record, so object returns a new copy, and that copy must be put back
                // into the map.
                SPELLS.put(player, spell.object(symbol));
                player.method_51469().method_43129(null, player, class_3417.field_14833, class_3419.field_15248, 0.5f, 1f);
            }
        } else {
            AbstractSymbol symbol = GSSCS.getIdentifier().identifyAffectOrElement(spellPacketPayload.points());
            boolean recognised = symbol != null;
            NetworkManager.sendToPlayer(player, new SymbolRecognisedPacketPayload(recognised));
            if(recognised) {
                if(symbol instanceof AffectSymbol) {
                    // The recognised symbol itself is appended as the next Function<Spell, Spell>
                    // in the affect chain.
                    SPELLS.put(player, spell.affect(symbol));
                    player.method_51469().method_43129(null, player, class_3417.field_14833, class_3419.field_15248, 0.5f, 1f);
                } else if(symbol instanceof ElementSymbol) {
                    // SUCCESS is sent before castSpell runs, so the client gets it even when the
                    // mutation roll consumes the player instead of casting.
                    NetworkManager.sendToPlayer(player, new CastEndPacketPayload(CastEndPacketPayload.Reason.SUCCESS));
                    castSpell(player, spell, (ElementSymbol)symbol);
                }
            }
        }
    }

    public static void spellCastEndPacketReceived(SpellCastEndPacketPayload spellCastEndPacketPayload, NetworkManager.PacketContext packetContext) {
        class_3222 player = (class_3222)packetContext.getPlayer();
        // cast false means the symbols were connected. The invalid effects play, and any stored
        // spell is dropped uncast.
        if(!spellCastEndPacketPayload.cast()) {
            NetworkManager.sendToPlayer(player, new CastEndPacketPayload(CastEndPacketPayload.Reason.SYMBOLS_CONNECTED));
            invalidSpell(player);
            SPELLS.put(player, null);
            return;
        }

        // A true cast with no stored spell does nothing and sends no CastEndPacketPayload. A
        // stored spell without a form gets NO_SPELL inside castSpell.
        Spell spell;
        if((spell = SPELLS.get(player)) != null) {
            castSpell(player, spell, null);
        }
    }

    /**
     * Every path ends with the player's entry set to null, so the next symbol starts a new spell.
     * An awaiter keeps its own reference to the spell it will cast.
     */
    private static void castSpell(class_3222 player, Spell spell, @Nullable ElementSymbol elementSymbol) {
        player.method_51469().method_43129(null, player, class_3417.field_14908, class_3419.field_15248, 0.5f, 1f);
        if(spell.objectType() == Spell.ObjectType.INVALID) {
            NetworkManager.sendToPlayer(player, new CastEndPacketPayload(CastEndPacketPayload.Reason.NO_SPELL));
            invalidSpell(player);
            SPELLS.put(player, null);
            return;
        }

        // This is the number of affects, because adding the form takes the starting -1 to 0.
        int mutations = spell.mutations();
        // Up to 3 mutations always cast. From 4 to 30, the spell is consumed when a random float
        // times 100 is below mutations^1.354, for example 10 gives about 22.6 percent, 20 about
        // 57.8 percent and 30 all of them. Above 30 it is always consumed.
        if(mutations <= 30) {
            if(mutations <= 3 || !(player.method_51469().field_9229.method_43057() * 100f < Math.pow(mutations, 1.353984985057691))) {
                // The spell is not cast yet. SpellCooldownAwaiter casts it once its counter
                // reaches 20.
                TICKABLES.add(new SpellCooldownAwaiter(spell, elementSymbol, player));
                SPELLS.put(player, null);
                return;
            }
        }
        consume(player);
        SPELLS.put(player, null);
    }

    /**
     * Applies two class_1294 effects with duration -1 and amplifier 255, and sets base values on
     * three attributes. It then schedules VoidConsumeAwaiter, which later restores the last two
     * attributes and sets the first to 0.1.
     */
    private static void consume(class_3222 player) {
        player.method_6092(new class_1293(class_1294.field_38092, -1, 255, false, false, false));
        player.method_6092(new class_1293(class_1294.field_5919, -1, 255, false, false, false));
        player.method_5996(class_5134.field_23719).method_6192(-1);
        player.method_5996(class_5134.field_23723).method_6192(0);
        player.method_5996(class_5134.field_23728).method_6192(0);

        player.field_13987.method_14364(new class_5894(class_2561.method_43471("gsscs.message.void.loud")));
        TICKABLES.add(new VoidConsumeAwaiter(player));
    }

    /**
     * Plays one sound and two bursts of 50 particles at the player. The second burst uses
     * class_5743, and the two bursts differ in the last argument, 2 versus -2.
     */
    private static void invalidSpell(class_3222 player) {
        player.method_51469().method_43129(null, player, class_3417.field_15203, class_3419.field_15248, 0.5f, 1f);
        player.method_51469().method_65096(class_2398.field_11215, player.method_23317(), player.method_23320(), player.method_23321(), 50, 1, 2, 1, 2);
        player.method_51469().method_65096(new class_5743(0x9A5CC6, 0xFFFFFF, 1), player.method_23317(), player.method_23320(), player.method_23321(), 50, 1, 2, 1, -2);
    }

    private interface Tickable {
        public void tick(class_1657 player);

        default void remove() {
            TO_REMOVE_TICKABLES.add(this);
        }
    }

    /**
     * On the call where its counter is 30, which follows 30 earlier ticks of its player, it sends
     * the silence message and calls method_5859 with y at Short.MIN_VALUE. It then resets the
     * attributes changed by consume and removes itself.
     */
    private static class VoidConsumeAwaiter implements Tickable {
        private int tick = 0;
        private final class_3222 player;

        public VoidConsumeAwaiter(class_3222 player) {
            this.player = player;
        }

        @Override public void tick(class_1657 tickedPlayer) {
            if(!(tickedPlayer instanceof class_3222 player) || !player.equals(this.player)) return;
            if(tick == 30) {
                player.field_13987.method_14364(new class_5894(class_2561.method_43471("gsscs.message.void.silence")));
                player.method_51469().method_43129(null, player, class_3417.field_38075, class_3419.field_15250, 0.1f, 0.1f);
                player.method_5859(player.method_23317(), Short.MIN_VALUE, player.method_23321());
                player.method_5996(class_5134.field_23719).method_6192(0.1);
                player.method_5996(class_5134.field_23723).method_6192(class_5134.field_23723.comp_349().method_6169());
                player.method_5996(class_5134.field_23728).method_6192(class_5134.field_23728.comp_349().method_6169());
                remove();
                return;
            }
            tick++;
        }
    }

    /**
     * Once its counter reaches 20, it casts the held spell, using ElementSymbol.NONE when no
     * element was drawn because the cast came from a cast-end packet. It then sets field_6007 and
     * removes itself.
     */
    private static class SpellCooldownAwaiter implements Tickable {
        private final Spell spell;
        private final ElementSymbol elementSymbol;
        private final class_3222 player;
        private int tick = 0;

        public SpellCooldownAwaiter(Spell spell, ElementSymbol elementSymbol, class_3222 player) {
            this.spell = spell;
            this.elementSymbol = elementSymbol;
            this.player = player;
        }

        @Override public void tick(class_1657 tickedPlayer) {
            if(!(tickedPlayer instanceof class_3222 player) || !player.equals(this.player)) return;
            if(tick == 20) {
                tickedPlayer.method_73183().method_43129(null, tickedPlayer, class_3417.field_14908, class_3419.field_15248, 0.5f, 1f);
                spell.cast(elementSymbol == null ? ElementSymbol.NONE : elementSymbol);
                player.field_6007 = true;
                remove();
                return;
            }
            tick++;
        }
    }
}
