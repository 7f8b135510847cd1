// Stand-in for Minecraft's LivingEntity (host not available here): health, attributes, effects (ticked), equipment, item use and death with drops; Forge's living events fire where the game fires them.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.living.LivingEvent;

public abstract class LivingEntity extends Entity {
    private final AttributeMap attributes;
    private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private final Map<EquipmentSlot, ItemStack> lastEquipment = new EnumMap<>(EquipmentSlot.class);
    private float health;
    private float lastHurt;
    protected boolean dead;
    /** lastHurtByPlayerTime */
    protected int f_20889_;
    private ItemStack useItem = ItemStack.f_41583_;
    private InteractionHand usedHand = InteractionHand.MAIN_HAND;
    private int useItemRemaining;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        AttributeSupplier supplier = type != null && DefaultAttributes.m_22301_(type) ? DefaultAttributes.m_22297_(type) : m_21183_().m_22265_();
        attributes = new AttributeMap(supplier);
        health = m_21233_();
    }

    /** createLivingAttributes */
    public static AttributeSupplier.Builder m_21183_() {
        return new AttributeSupplier.Builder().m_22266_(Attributes.f_22276_).m_22266_(Attributes.f_22278_).m_22266_(Attributes.f_22279_);
    }

    /** getAttribute */
    public AttributeInstance m_21051_(Attribute attribute) {
        return attributes.m_22146_(attribute);
    }

    /** getAttributeValue */
    public double m_21133_(Attribute attribute) {
        return attributes.m_22181_(attribute);
    }

    /** getHealth */
    public float m_21223_() {
        return health;
    }

    /** setHealth, kept within 0..max */
    public void m_21153_(float h) {
        health = Math.max(0, Math.min(h, m_21233_()));
    }

    /** getMaxHealth */
    public float m_21233_() {
        return (float) m_21133_(Attributes.f_22276_);
    }

    /** heal */
    public void m_5634_(float amount) {
        // Forge's LivingHealEvent is not posted here, so listeners can't cancel or change a heal.
        if (health > 0)
            m_21153_(health + amount);
    }

    @Override
    public boolean m_6084_() {
        return !m_213877_() && health > 0;
    }

    /** isPickable: while not removed */
    @Override
    public boolean m_6087_() {
        return !m_213877_();
    }

    /** hurt: takes the damage unless still invulnerable from a stronger hit; dies at 0 health */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (m_213877_() || dead || health <= 0 || m_9236_().m_5776_())
            return false;
        // No Forge attack, hurt or damage events fire here, and armour, resistance and absorption
        // don't reduce the amount, unlike Minecraft.
        float taken = amount;
        if (f_19802_ > 10) {
            if (amount <= lastHurt)
                return false;
            taken = amount - lastHurt;
        } else {
            f_19802_ = 20;
        }
        lastHurt = amount;
        if (source.m_7639_() instanceof Player)
            f_20889_ = 100;
        m_21153_(health - taken);
        if (health <= 0)
            m_6667_(source);
        return true;
    }

    /** die: Forge's LivingDeathEvent may cancel; else drops and, for a non-player, removal */
    public void m_6667_(DamageSource source) {
        if (dead || MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source)))
            return;
        dead = true;
        if (!m_9236_().m_5776_()) {
            // Looting is always 0, and no loot table, experience or Forge LivingDropsEvent runs
            // here.
            m_7472_(source, 0, f_20889_ > 0);
            m_5907_();
        }
        // Removed at once here; Minecraft keeps the body for a 20-tick death animation first.
        if (!(this instanceof Player))
            m_146870_();
    }

    /** dropCustomDeathLoot */
    protected void m_7472_(DamageSource source, int looting, boolean recentlyHit) {
    }

    /** dropEquipment */
    protected void m_5907_() {
    }

    /** addEffect: a new effect, or a stronger/longer one updates the existing */
    public boolean m_7292_(MobEffectInstance effect) {
        MobEffectInstance old = activeEffects.get(effect.m_19544_());
        if (old == null) {
            activeEffects.put(effect.m_19544_(), effect);
            effect.m_19544_().m_6385_(this, attributes, effect.m_19564_());
            return true;
        }
        // An updated effect keeps the attribute modifiers of its old amplifier here; Minecraft
        // re-applies them, and Forge's effect events are not posted.
        return old.m_19558_(effect);
    }

    /** hasEffect */
    public boolean m_21023_(MobEffect effect) {
        return activeEffects.containsKey(effect);
    }

    /** getEffect */
    public MobEffectInstance m_21124_(MobEffect effect) {
        return activeEffects.get(effect);
    }

    /** removeEffect */
    public boolean m_21195_(MobEffect effect) {
        MobEffectInstance old = activeEffects.remove(effect);
        if (old != null)
            effect.m_6386_(this, attributes, old.m_19564_());
        return old != null;
    }

    /** removeAllEffects */
    public boolean m_21219_() {
        boolean any = !activeEffects.isEmpty();
        for (MobEffect e : new ArrayList<>(activeEffects.keySet()))
            m_21195_(e);
        return any;
    }

    /** getItemBySlot */
    public ItemStack m_6844_(EquipmentSlot slot) {
        return equipment.getOrDefault(slot, ItemStack.f_41583_);
    }

    /** setItemSlot */
    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        equipment.put(slot, stack);
    }

    /** getArmorSlots */
    public Iterable<ItemStack> m_6168_() {
        return List.of(m_6844_(EquipmentSlot.FEET), m_6844_(EquipmentSlot.LEGS), m_6844_(EquipmentSlot.CHEST), m_6844_(EquipmentSlot.HEAD));
    }

    /** getMainHandItem */
    public ItemStack m_21205_() {
        return m_6844_(EquipmentSlot.MAINHAND);
    }

    /** getOffhandItem */
    public ItemStack m_21206_() {
        return m_6844_(EquipmentSlot.OFFHAND);
    }

    /** getItemInHand */
    public ItemStack m_21120_(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? m_21205_() : m_21206_();
    }

    /** setItemInHand */
    public void m_21008_(InteractionHand hand, ItemStack stack) {
        m_8061_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
    }

    /** broadcastBreakEvent (a client animation) */
    public void m_21190_(InteractionHand hand) {
    }

    /** broadcastBreakEvent (a client animation) */
    public void m_21166_(EquipmentSlot slot) {
    }

    /** startUsingItem, unless Forge's LivingEntityUseItemEvent.Start is cancelled */
    public void m_6672_(InteractionHand hand) {
        ItemStack stack = m_21120_(hand);
        if (!stack.m_41619_() && !m_6117_() && !MinecraftForge.EVENT_BUS.post(new LivingEntityUseItemEvent.Start(this, stack, stack.m_41720_().m_8105_(stack)))) {
            useItem = stack;
            usedHand = hand;
            // The duration is read again from the item, so a listener's change to the Start
            // event's duration has no effect, unlike Forge.
            useItemRemaining = stack.m_41720_().m_8105_(stack);
        }
    }

    /** isUsingItem */
    public boolean m_6117_() {
        return !useItem.m_41619_();
    }

    /** getUseItem */
    public ItemStack m_21211_() {
        return useItem;
    }

    /** getUsedItemHand */
    public InteractionHand m_7655_() {
        return usedHand;
    }

    /** releaseUsingItem */
    public void m_21253_() {
        // Forge's LivingEntityUseItemEvent.Stop is not posted before release here.
        if (!useItem.m_41619_())
            useItem.m_41720_().m_5551_(useItem, m_9236_(), this, useItemRemaining);
        m_5810_();
    }

    /** stopUsingItem */
    public void m_5810_() {
        useItem = ItemStack.f_41583_;
        useItemRemaining = 0;
    }

    /** hasLineOfSight: no block between the two eyes */
    public boolean m_142582_(Entity other) {
        if (other.m_9236_() != m_9236_())
            return false;
        Vec3 from = m_146892_(), to = other.m_146892_();
        if (to.m_82554_(from) > 128.0)
            return false;
        return m_9236_().m_45547_(new ClipContext(from, to, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this)).m_6662_() == HitResult.Type.MISS;
    }

    /** Host side: the walk animation (the game's WalkAnimationState), stepped where a mob walks (Mob's aiStep). */
    public float walkPosition, walkSpeed;

    /** jumpFromGround: Forge's LivingJumpEvent follows */
    public void m_6135_() {
        // Jump boost and the sprint-jump push are not applied here.
        m_20256_(new Vec3(m_20184_().f_82479_, 0.42, m_20184_().f_82481_));
        MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingJumpEvent(this));
    }

    /** doPush */
    protected void m_7324_(Entity other) {
    }

    /** eat: the eaten stack shrinks by one, except for a player in creative */
    public ItemStack m_5584_(Level level, ItemStack stack) {
        // No eating sound or food effects here; only the shrink is kept.
        if (!(this instanceof Player p && p.m_150110_().f_35937_))
            stack.m_41774_(1);
        return stack;
    }

    /** tick: Forge's LivingTickEvent (cancelable), then the base tick, effects, equipment changes (Forge's event), item use and the AI step */
    @Override
    public void m_8119_() {
        if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(this)))
            return;
        super.m_8119_();
        if (f_20889_ > 0)
            f_20889_--;
        if (!m_9236_().m_5776_()) {
            // Forge's MobEffectEvent.Expired is not posted here when an effect runs out.
            for (MobEffectInstance e : new ArrayList<>(activeEffects.values()))
                if (!e.m_19552_(this, () -> {
                }))
                    m_21195_(e.m_19544_());
            for (EquipmentSlot slot : EquipmentSlot.values()) {
                ItemStack last = lastEquipment.getOrDefault(slot, ItemStack.f_41583_), now = m_6844_(slot);
                if (!ItemStack.m_41728_(last, now)) {
                    lastEquipment.put(slot, now.m_41777_());
                    MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.living.LivingEquipmentChangeEvent(this, slot, last, now));
                }
            }
        }
        if (m_6117_()) {
            if (useItem != m_21120_(usedHand)) {
                m_5810_();
            } else {
                // Forge's LivingEntityUseItemEvent.Tick and Finish are not posted here.
                useItem.m_41720_().m_5929_(m_9236_(), this, useItem, useItemRemaining);
                if (--useItemRemaining == 0 && !m_9236_().m_5776_()) {
                    ItemStack result = useItem.m_41720_().m_5922_(useItem, m_9236_(), this);
                    m_21008_(usedHand, result);
                    m_5810_();
                }
            }
        }
        m_8107_();
    }

    /** aiStep */
    public void m_8107_() {
    }
}
