// Stand-in for Minecraft's SoundEvents (host not available here): the vanilla sound events the mod names; only their identity matters.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    /**
     * Unlike vanilla's, these events are not entered in any registry, and each is its own object.
     */
    public static final SoundEvent f_11736_ = SoundEvent.m_262824_(new ResourceLocation("block.beacon.activate"));
    public static final SoundEvent f_11737_ = SoundEvent.m_262824_(new ResourceLocation("block.beacon.ambient"));
    public static final SoundEvent f_11768_ = SoundEvent.m_262824_(new ResourceLocation("block.beacon.deactivate"));
    public static final SoundEvent f_11774_ = SoundEvent.m_262824_(new ResourceLocation("block.bubble_column.upwards_ambient"));
    public static final SoundEvent f_11797_ = SoundEvent.m_262824_(new ResourceLocation("block.conduit.activate"));
    public static final SoundEvent f_11860_ = SoundEvent.m_262824_(new ResourceLocation("block.end_portal.spawn"));
    public static final SoundEvent f_11871_ = SoundEvent.m_262824_(new ResourceLocation("entity.experience_orb.pickup"));
    public static final SoundEvent f_11886_ = SoundEvent.m_262824_(new ResourceLocation("item.elytra.flying"));
    public static final SoundEvent f_11898_ = SoundEvent.m_262824_(new ResourceLocation("entity.ender_pearl.throw"));
    public static final SoundEvent f_11913_ = SoundEvent.m_262824_(new ResourceLocation("entity.generic.explode"));
    public static final SoundEvent f_11937_ = SoundEvent.m_262824_(new ResourceLocation("block.fire.extinguish"));
    public static final SoundEvent f_11983_ = SoundEvent.m_262824_(new ResourceLocation("block.glass.break"));
    public static final SoundEvent f_12019_ = SoundEvent.m_262824_(new ResourceLocation("item.armor.equip_generic"));
    public static final SoundEvent f_12025_ = SoundEvent.m_262824_(new ResourceLocation("block.anvil.use"));
    public static final SoundEvent f_12028_ = SoundEvent.m_262824_(new ResourceLocation("block.anvil.land"));
    public static final SoundEvent f_12031_ = SoundEvent.m_262824_(new ResourceLocation("block.fire.extinguish.generic"));
    public static final SoundEvent f_12052_ = SoundEvent.m_262824_(new ResourceLocation("entity.illusioner.mirror_move"));
    public static final SoundEvent f_12090_ = SoundEvent.m_262824_(new ResourceLocation("entity.lightning_bolt.thunder"));
    public static final SoundEvent f_12286_ = SoundEvent.m_262824_(new ResourceLocation("block.portal.ambient"));
    public static final SoundEvent f_12288_ = SoundEvent.m_262824_(new ResourceLocation("block.portal.trigger"));
    public static final SoundEvent f_12374_ = SoundEvent.m_262824_(new ResourceLocation("block.redstone_torch.burnout"));
    public static final SoundEvent f_12376_ = SoundEvent.m_262824_(new ResourceLocation("block.respawn_anchor.charge"));
    public static final SoundEvent f_12524_ = SoundEvent.m_262824_(new ResourceLocation("block.tripwire.click_on"));
    /** UI_BUTTON_CLICK */
    public static final net.minecraft.core.Holder<SoundEvent> f_12490_ = net.minecraft.core.Holder.direct(new ResourceLocation("ui.button.click"), SoundEvent.m_262824_(new ResourceLocation("ui.button.click")));
    public static final SoundEvent f_144048_ = SoundEvent.m_262824_(new ResourceLocation("block.amethyst_block.chime"));
    public static final SoundEvent f_144242_ = SoundEvent.m_262824_(new ResourceLocation("block.amethyst_block.break"));
    public static final SoundEvent f_144243_ = SoundEvent.m_262824_(new ResourceLocation("block.amethyst_block.hit"));
    public static final SoundEvent f_215762_ = SoundEvent.m_262824_(new ResourceLocation("entity.warden.heartbeat"));
}
