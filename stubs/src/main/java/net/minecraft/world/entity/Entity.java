// Stand-in for Minecraft's Entity (host not available here): type, level, position, rotation, bounding box, synched data, flags, tick count and Forge's persistent data; no physics.
package net.minecraft.world.entity;


import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity extends net.minecraftforge.common.capabilities.CapabilityProvider<Entity> {
    private final EntityType<?> type;
    private Level level;
    private final CompoundTag persistentData = new CompoundTag();
    /** random */
    protected final RandomSource f_19796_ = RandomSource.m_216327_();
    /** entityData */
    protected final SynchedEntityData f_19804_;
    /** tickCount */
    public int f_19797_;
    /** walkDist, walkDistO */
    public float f_19787_, f_19867_;
    /** xo, yo, zo */
    public double f_19854_, f_19855_, f_19856_;
    /** invulnerableTime */
    public int f_19802_;
    /** fallDistance */
    public float f_19789_;
    private double x, y, z;
    private float yRot, xRot;
    private Vec3 deltaMovement = Vec3.f_82478_;
    private boolean removed, onGround, noGravity, sprinting, shiftKeyDown;
    private int ticksFrozen;
    private float maxUpStep = 0.6f;
    private static int nextId;
    private final int id = ++nextId;
    private int portalCooldown;

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        this.f_19804_ = new SynchedEntityData(this);
        m_8097_();
    }

    public EntityType<?> getType() {
        return type;
    }

    /** level */
    public Level m_9236_() {
        return level;
    }

    public void setLevel(Level level) {
        this.level = level;
    }

    public CompoundTag getPersistentData() {
        return persistentData;
    }

    /** getAddEntityPacket */
    public net.minecraft.network.protocol.Packet<net.minecraft.network.protocol.game.ClientGamePacketListener> m_5654_() {
        return new net.minecraft.network.protocol.game.ClientboundAddEntityPacket(this);
    }

    /** defineSynchedData */
    protected void m_8097_() {
    }

    /** readAdditionalSaveData */
    protected void m_7378_(CompoundTag tag) {
    }

    /** addAdditionalSaveData */
    protected void m_7380_(CompoundTag tag) {
    }

    /** getRandom */
    public RandomSource m_217043_() {
        return f_19796_;
    }

    /** getServer */
    public MinecraftServer m_20194_() {
        return level == null ? null : level.m_7654_();
    }

    /** damageSources */
    public DamageSources m_269291_() {
        return DamageSources.INSTANCE;
    }

    /** tick: the base tick; walk distance grows with the horizontal distance moved since the last tick */
    public void m_8119_() {
        // Walk distance grows here from the move since the last tick, where Minecraft adds it in
        // move; no fire, portal or fluid checks run.
        f_19797_++;
        f_19867_ = f_19787_;
        f_19787_ += (float) (Math.sqrt((x - f_19854_) * (x - f_19854_) + (z - f_19856_) * (z - f_19856_)) * 0.6);
        f_19854_ = x;
        f_19855_ = y;
        f_19856_ = z;
        if (f_19802_ > 0)
            f_19802_--;
        if (portalCooldown > 0)
            portalCooldown--;
    }

    /** getId */
    public int m_19879_() {
        return id;
    }

    /** canChangeDimensions */
    public boolean m_6072_() {
        return true;
    }

    /** isOnPortalCooldown */
    public boolean m_20092_() {
        return portalCooldown > 0;
    }

    /** setPortalCooldown: 300 ticks */
    public void m_20091_() {
        portalCooldown = 300;
    }

    /** teleportTo */
    public void m_6021_(double x, double y, double z) {
        m_7678_(x, y, z, yRot, xRot);
    }

    /** Forge's changeDimension: the teleporter places this entity in dest after it leaves its current level */
    public Entity changeDimension(net.minecraft.server.level.ServerLevel dest, net.minecraftforge.common.util.ITeleporter teleporter) {
        if (!(level instanceof net.minecraft.server.level.ServerLevel origin) || removed)
            return null;
        // The same object moves into dest here; Minecraft makes a copy there and removes this one,
        // after Forge's EntityTravelToDimensionEvent, which can cancel.
        return teleporter.placeEntity(this, origin, dest, yRot, spawnPortal -> {
            origin.entities().remove(this);
            dest.m_7967_(this);
            return this;
        });
    }

    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }

    /** position */
    public Vec3 m_20182_() {
        return new Vec3(x, y, z);
    }

    /** blockPosition */
    public BlockPos m_20183_() {
        return BlockPos.m_274561_(x, y, z);
    }

    /** setPos */
    public void m_6034_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** moveTo */
    public void m_20219_(Vec3 v) {
        // The old position is not reset here, unlike Minecraft's moveTo, so the next tick counts
        // the whole jump as walk distance.
        m_6034_(v.f_82479_, v.f_82480_, v.f_82481_);
    }

    /** moveTo with rotation */
    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
        m_6034_(x, y, z);
        this.yRot = yRot;
        this.xRot = xRot;
    }

    public float m_146908_() { return yRot; }
    public float m_146909_() { return xRot; }
    public void m_146922_(float v) { yRot = v; }
    public void m_146926_(float v) { xRot = v; }

    /** getBbWidth */
    public float m_20205_() {
        return type == null ? 0.6f : type.width;
    }

    /** getBbHeight */
    public float m_20206_() {
        return type == null ? 1.8f : type.height;
    }

    /** getBoundingBox */
    public AABB m_20191_() {
        double w = m_20205_() / 2.0;
        return new AABB(x - w, y, z - w, x + w, y + m_20206_(), z + w);
    }

    /** getEyeHeight */
    public float m_20192_() {
        return m_20206_() * 0.85f;
    }

    /** getEyeY */
    public double m_20188_() {
        return y + m_20192_();
    }

    /** getEyePosition */
    public Vec3 m_146892_() {
        return new Vec3(x, m_20188_(), z);
    }

    /** getEyePosition(partialTick) */
    public Vec3 m_20299_(float partialTick) {
        // partialTick is ignored here; Minecraft interpolates between the last and the current
        // position.
        return m_146892_();
    }

    /** getViewVector */
    public Vec3 m_20252_(float partialTick) {
        double f = Math.toRadians(xRot), g = Math.toRadians(-yRot);
        return new Vec3(Math.sin(g) * Math.cos(f), -Math.sin(f), Math.cos(g) * Math.cos(f));
    }

    /** getUpVector: the view vector turned 90 degrees up */
    public Vec3 m_20289_(float partialTick) {
        double f = Math.toRadians(xRot - 90.0f), g = Math.toRadians(-yRot);
        return new Vec3(Math.sin(g) * Math.cos(f), -Math.sin(f), Math.cos(g) * Math.cos(f));
    }

    /** getLookAngle */
    public Vec3 m_20154_() {
        return m_20252_(1.0f);
    }

    /** getDirection: the horizontal direction faced */
    public Direction m_6350_() {
        int i = Math.floorMod(Math.round(yRot / 90.0f), 4);
        return new Direction[] {Direction.SOUTH, Direction.WEST, Direction.NORTH, Direction.EAST}[i];
    }

    /** getDeltaMovement */
    public Vec3 m_20184_() {
        return deltaMovement;
    }

    /** setDeltaMovement */
    public void m_20256_(Vec3 v) {
        deltaMovement = v;
    }

    /** distanceToSqr */
    public double m_20275_(double px, double py, double pz) {
        return (x - px) * (x - px) + (y - py) * (y - py) + (z - pz) * (z - pz);
    }

    /** distanceToSqr(Entity) */
    public double m_20280_(Entity e) {
        return m_20275_(e.x, e.y, e.z);
    }

    /** distanceTo */
    public float m_20270_(Entity e) {
        return (float) Math.sqrt(m_20280_(e));
    }

    /** discard */
    public void m_146870_() {
        removed = true;
    }

    /** isRemoved */
    public boolean m_213877_() {
        return removed;
    }

    /** isAlive */
    public boolean m_6084_() {
        return !removed;
    }

    /** hurt: a plain entity takes no damage */
    public boolean m_6469_(DamageSource source, float amount) {
        return false;
    }

    /** isSprinting */
    public boolean m_20142_() { return sprinting; }
    /** setSprinting */
    public void m_6858_(boolean v) { sprinting = v; }
    /** isShiftKeyDown */
    public boolean m_6144_() { return shiftKeyDown; }
    /** setShiftKeyDown */
    public void m_20260_(boolean v) { shiftKeyDown = v; }
    /** isCrouching: the shift key held */
    public boolean m_6047_() { return shiftKeyDown; }
    /** setNoGravity */
    public void m_20242_(boolean v) { noGravity = v; }
    /** setMaxUpStep */
    public void m_274367_(float v) { maxUpStep = v; }
    /** getTicksFrozen */
    public int m_146888_() { return ticksFrozen; }
    /** setTicksFrozen */
    public void m_146917_(int v) { ticksFrozen = v; }

    /** canFreeze */
    public boolean m_142079_() {
        // Always true here; Minecraft returns false for entity types tagged as immune to freezing.
        return true;
    }

    /** isSpectator */
    public boolean m_5833_() {
        return false;
    }

    /** isPickable */
    public boolean m_6087_() {
        return false;
    }

    /** isPushable */
    public boolean m_6094_() {
        return false;
    }

    /** push */
    public void m_5997_(double dx, double dy, double dz) {
        deltaMovement = deltaMovement.m_82520_(dx, dy, dz);
    }

    /** playerTouch: a player's box touched this entity */
    public void m_6123_(Player player) {
    }

    /** makeStuckInBlock */
    public void m_7601_(BlockState state, Vec3 multiplier) {
        // The speed multiplier is ignored here; Minecraft stores it to slow the entity.
        f_19789_ = 0;
    }

    /** getBlockSpeedFactor */
    protected float m_6041_() {
        return 1.0f;
    }

    /** checkFallDamage */
    protected void m_7840_(double dy, boolean onGround, BlockState state, BlockPos pos) {
    }

    /** causeFallDamage */
    public boolean m_142535_(float fallDistance, float multiplier, DamageSource source) {
        return false;
    }

    /** playSound at this entity */
    public void m_5496_(SoundEvent sound, float volume, float pitch) {
        // No silent check, and the source is always NEUTRAL here rather than the entity's own
        // sound source.
        level.m_6263_(null, x, y, z, sound, net.minecraft.sounds.SoundSource.NEUTRAL, volume, pitch);
    }

    /** spawnAtLocation */
    public ItemEntity m_19998_(ItemLike item) {
        return m_19983_(new ItemStack(item));
    }

    /** spawnAtLocation */
    public ItemEntity m_19983_(ItemStack stack) {
        if (stack.m_41619_() || level.m_5776_())
            return null;
        ItemEntity e = new ItemEntity(level, x, y, z, stack);
        e.m_32060_();
        // The drop goes straight into the level; Forge first collects drops while they are being
        // captured, as during a death.
        level.m_7967_(e);
        return e;
    }
}
