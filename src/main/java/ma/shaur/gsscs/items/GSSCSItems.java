/*
 * Holds the mod's items in an architectury DeferredRegister for the "gsscs" namespace, with the
 * guide book as its one entry.
 */
package ma.shaur.gsscs.items;

import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import net.minecraft.class_1792;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7924;

public class GSSCSItems {
    public static final DeferredRegister<class_1792> ITEMS = DeferredRegister.create("gsscs",
            class_7924.field_41197);

    /**
     * The supplier builds a GuideBookItem whose properties get a key from the register's registry
     * key and gsscs:guide_book, matching the registered name, and pass 1 to method_7889.
     */
    public static final RegistrySupplier<class_1792> GUIDE_BOOK = ITEMS.register("guide_book", () ->
            new GuideBookItem(new class_1792.class_1793()
                    .method_63686(
                            class_5321.method_29179(
                                    ITEMS.getRegistrar().key(), class_2960.method_60655("gsscs", "guide_book")))
                    .method_7889(1)));
}
