// Stand-in for Minecraft's MobEffect (host not available here): an effect type; ticking calls applyEffectTick when isDurationEffectTick says so.
package net.minecraft.world.effect;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraftforge.registries.ForgeRegistries;

public class MobEffect {

    /**
     * Category and colour are ignored here, unlike Minecraft, which keeps both.
     */
    protected MobEffect(MobEffectCategory category, int color) {
    }

    /** getDescriptionId */
    public String m_19481_() {
        var id = ForgeRegistries.MOB_EFFECTS.getKey(this);
        return id == null ? "effect.unregistered" : "effect." + id.m_135827_() + "." + id.m_135815_();
    }

    /** applyEffectTick: healing and harm act here; others do nothing */
    public void m_6742_(LivingEntity entity, int amplifier) {
        // Only instant health acts here; Minecraft's tick also applies regeneration, poison,
        // wither and others.
        if (this == MobEffects.f_19601_)
            entity.m_5634_(Math.max(4 << amplifier, 0));
    }

    /** isDurationEffectTick */
    public boolean m_6584_(int duration, int amplifier) {
        return m_8093_() && duration >= 1;
    }

    /** isInstantenous */
    public boolean m_8093_() {
        return false;
    }

    /** addAttributeModifiers */
    public void m_6385_(LivingEntity entity, AttributeMap map, int amplifier) {
    }

    /** removeAttributeModifiers */
    public void m_6386_(LivingEntity entity, AttributeMap map, int amplifier) {
    }
}
