/*
 * Mixin accessor that reads the key field of class_304 as a class_3675.class_306.
 */
package ma.shaur.gsscs.mixin.client;

import net.minecraft.class_304;
import net.minecraft.class_3675;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_304.class)
public interface KeyMappingAccessor {
    @Accessor("key")
    class_3675.class_306 key();
}
