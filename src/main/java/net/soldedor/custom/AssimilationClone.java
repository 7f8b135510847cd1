/*
 * Profile data lives only in the synched tag, which both saving and loading go through. An empty
 * tag stands for no profile, and getGameProfile parses the tag afresh on each call.
 */
package net.soldedor.custom;

import javax.annotation.Nullable;

import com.mojang.authlib.GameProfile;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

/**
 * A mob that copies a player: it carries the player's profile, saved under "Profile" and synched
 * to the client, where AssimilationCloneRenderer draws that player's skin.
 */
public class AssimilationClone extends PathfinderMob {
    /**
     * Synched, so a change made on the server reaches the client copies.
     */
    private static final EntityDataAccessor<CompoundTag> DATA_PROFILE = SynchedEntityData.m_135353_(AssimilationClone.class, EntityDataSerializers.f_135042_);

    public AssimilationClone(EntityType<? extends AssimilationClone> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 20.0D)
                .m_22268_(Attributes.f_22279_, 0.3D);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Registered with an empty tag, so a new clone has no profile until one is set.
        this.f_19804_.m_135372_(DATA_PROFILE, new CompoundTag());
    }

    /**
     * The copied player's profile, or null while the clone copies nobody.
     */
    @Nullable
    public GameProfile getGameProfile() {
        CompoundTag profile = this.f_19804_.m_135370_(DATA_PROFILE);
        // An empty tag returns null without parsing; otherwise a new GameProfile is built on every
        // call.
        return profile.m_128456_() ? null : NbtUtils.m_129228_(profile);
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        CompoundTag profile = this.f_19804_.m_135370_(DATA_PROFILE);
        // An empty profile is left out of the save; the copy keeps the saved tag apart from the
        // live synched one.
        if (!profile.m_128456_()) tag.m_128365_("Profile", profile.copy());
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // Type 10 is a compound tag; anything else under Profile is ignored and the empty default
        // stays.
        if (tag.m_128425_("Profile", 10)) this.f_19804_.m_135381_(DATA_PROFILE, tag.m_128469_("Profile"));
    }
}
