/*
 * Mixin accessor that lets mod code read and write the explosionPower field of class_1674.
 */
package ma.shaur.gsscs.mixin;

import net.minecraft.class_1674;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_1674.class)
public interface LargeFireballAccessor {
    @Accessor("explosionPower")
    void explosionPower(int explosionPower);

    @Accessor("explosionPower")
    int explosionPower();
}
