// Stand-in for Minecraft's Player (host not available here): inventory (its items ticked), abilities, cooldowns, experience, chat messages, touching nearby entities and attacking.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.AttackEntityEvent;

public abstract class Player extends LivingEntity {
    static {
        DefaultAttributes.SUPPLIERS.putIfAbsent(EntityType.f_20532_, m_36340_().m_22265_());
    }

    private final GameProfile profile;
    private final Inventory inventory = new Inventory(this);
    private final Abilities abilities = new Abilities();
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    /** containerMenu: the open menu (none here unless one is opened) */
    public AbstractContainerMenu f_36096_;
    /** experienceLevel, totalExperience */
    public int f_36078_, f_36079_;
    /** experienceProgress */
    public float f_36080_;

    protected Player(Level level, GameProfile profile) {
        super(EntityType.f_20532_, level);
        this.profile = profile;
    }

    /** createAttributes */
    public static AttributeSupplier.Builder m_36340_() {
        // Adds no attack speed or luck, which the game's player attributes include.
        return LivingEntity.m_21183_().m_22268_(Attributes.f_22281_, 1.0).m_22268_(Attributes.f_22279_, 0.1);
    }

    /** attack: Forge's AttackEntityEvent may stop it; else the target takes the attack damage and the main-hand item's hurtEnemy runs */
    public void m_5706_(Entity target) {
        // The game's attack also scales with attack strength and adds critical hits, sweeping,
        // knockback and enchantment damage; this does none of that.
        if (MinecraftForge.EVENT_BUS.post(new AttackEntityEvent(this, target)))
            return;
        ItemStack held = m_21205_();
        if (target.m_6469_(m_269291_().m_269075_(this), (float) m_21133_(Attributes.f_22281_)) && target instanceof LivingEntity living && !held.m_41619_())
            held.m_41720_().m_7579_(held, living, this);
    }

    /** getGameProfile */
    public GameProfile m_36316_() {
        return profile;
    }

    /** getInventory */
    public Inventory m_150109_() {
        return inventory;
    }

    /** mayUseItemAt: only a player who may build */
    public boolean m_36204_(net.minecraft.core.BlockPos pos, net.minecraft.core.Direction face, net.minecraft.world.item.ItemStack stack) {
        // Position and stack are ignored; the game also lets a non-builder place where the stack's
        // adventure placement tag matches.
        return abilities.f_35938_;
    }

    /** getAbilities */
    public Abilities m_150110_() {
        return abilities;
    }

    /** getCooldowns */
    public ItemCooldowns m_36335_() {
        return cooldowns;
    }

    /** isCreative */
    public boolean m_7500_() {
        return abilities.f_35937_;
    }

    @Override
    public float m_20192_() {
        // Fixed for every pose, while the game lowers it for crouching or swimming.
        return 1.62f;
    }

    @Override
    public ItemStack m_6844_(EquipmentSlot slot) {
        return switch (slot) {
            case MAINHAND -> inventory.m_36056_();
            case OFFHAND -> inventory.f_35976_.get(0);
            default -> inventory.f_35975_.get(slot.m_20749_());
        };
    }

    @Override
    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        switch (slot) {
            case MAINHAND -> inventory.f_35974_.set(inventory.f_35977_, stack);
            case OFFHAND -> inventory.f_35976_.set(0, stack);
            default -> inventory.f_35975_.set(slot.m_20749_(), stack);
        }
    }

    /** openMenu: only a server player opens menus */
    public java.util.OptionalInt m_5893_(net.minecraft.world.MenuProvider provider) {
        return java.util.OptionalInt.empty();
    }

    /** closeContainer: the open menu is removed (and, in-process, the other side's copy too) */
    public void m_6915_() {
        AbstractContainerMenu menu = f_36096_;
        // The game resets to the player's inventory menu rather than null.
        f_36096_ = null;
        if (menu != null) {
            menu.m_6877_(this);
            menu.closeRemote();
        }
    }

    /** displayClientMessage */
    public void m_5661_(Component message, boolean actionBar) {
    }

    /** giveExperiencePoints: levels need 2·level+7 points each (below level 16, as in the game's first levels) */
    public void m_6756_(int points) {
        // Negative points never lower the level here, unlike the game.
        f_36079_ += points;
        f_36080_ += (float) points / m_36323_();
        while (f_36080_ >= 1.0f) {
            f_36080_ = (f_36080_ - 1.0f) * m_36323_();
            f_36078_++;
            f_36080_ /= m_36323_();
        }
    }

    /** getXpNeededForNextLevel */
    public int m_36323_() {
        return f_36078_ >= 30 ? 112 + (f_36078_ - 30) * 9 : f_36078_ >= 15 ? 37 + (f_36078_ - 15) * 5 : 7 + f_36078_ * 2;
    }

    /** drop: the stack as an item entity at the eyes, picked up again after 40 ticks */
    public ItemEntity m_36176_(ItemStack stack, boolean throwRandomly) {
        if (stack.m_41619_())
            return null;
        // throwRandomly is ignored, and no throw velocity or thrower is set, unlike the game's
        // drop.
        ItemEntity e = new ItemEntity(m_9236_(), m_20185_(), m_20188_() - 0.3, m_20189_(), stack);
        e.m_32010_(40);
        m_9236_().m_7967_(e);
        return e;
    }

    @Override
    protected void m_5907_() {
        if (!m_9236_().m_46469_().m_46207_(GameRules.f_46133_))
            inventory.m_36071_();
    }

    /** tick: the living tick, then cooldowns */
    @Override
    public void m_8119_() {
        super.m_8119_();
        cooldowns.m_41518_();
    }

    /** aiStep: inventory items tick, then entities touching the player get playerTouch */
    @Override
    public void m_8107_() {
        // super.aiStep is never called, so living movement does not run, unlike the game's player.
        inventory.m_36068_();
        if (!m_9236_().m_5776_())
            for (Entity e : m_9236_().m_6249_(this, m_20191_().m_82377_(1.0, 0.5, 1.0), x -> true))
                e.m_6123_(this);
    }
}
