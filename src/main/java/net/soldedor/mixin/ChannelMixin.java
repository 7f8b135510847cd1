/*
 * Hooks the start of a client sound channel method so that each OpenAL source is routed into the
 * acoustic engine's auxiliary effect slot, when one exists, before the sound plays.
 */
package net.soldedor.mixin;

import com.mojang.blaze3d.audio.Channel;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.soldedor.AcousticHandlerMainWorld;

import org.lwjgl.openal.AL11;
import org.lwjgl.openal.EXTEfx;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@OnlyIn(Dist.CLIENT)
@Mixin(Channel.class)
public abstract class ChannelMixin {

    /**
     * Holds the channel's OpenAL source handle; the alias lets the shadow match either field name.
     */
    @Shadow(aliases = "f_83647_")
    private int f_83642_;

    /**
     * With require = 0, loading goes on without error if the target method is not found, and then
     * no routing happens.
     */
    @Inject(method = "m_83672_", at = @At("HEAD"), require = 0, remap = false)
    private void onPlay(CallbackInfo ci) {
        int effectSlot = AcousticHandlerMainWorld.ClientAcousticEngine.getEffectSlot();

        // A slot of -1 means the engine has none and a source of 0 means no handle, so either
        // skips the call; in the EFX call, send index 0 gets the slot and the final 0 means no
        // filter.
        if (effectSlot != -1 && this.f_83642_ != 0) {
            // Подключаем источник звука к слоту эффекта
            AL11.alSource3i(this.f_83642_, EXTEfx.AL_AUXILIARY_SEND_FILTER, effectSlot, 0, 0);
        }
    }
}
