// Stand-in for Forge's MobSpawnEvent (host not available here): asked before a mob spawns; PositionCheck's DENY result stops the spawn.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraftforge.event.entity.EntityEvent;

public class MobSpawnEvent extends EntityEvent {
    private final Mob mob;
    private final ServerLevelAccessor level;

    protected MobSpawnEvent(Mob mob, ServerLevelAccessor level) {
        super(mob);
        this.mob = mob;
        this.level = level;
    }

    @Override
    public Mob getEntity() {
        return mob;
    }

    public ServerLevelAccessor getLevel() {
        return level;
    }

    public static class PositionCheck extends MobSpawnEvent {
        public PositionCheck(Mob mob, ServerLevelAccessor level, net.minecraft.world.entity.MobSpawnType spawnType, Object spawner) {
            // spawnType and spawner are ignored, whereas Forge's PositionCheck keeps both.
            super(mob, level);
        }
    }
}
