/*
 * Rules on spawn position checks for two mob types by counting entities of the same type near the
 * candidate. An EchoEntity is denied if any EchoEntity lies within its bounding box grown by 256
 * blocks. A GlintEntity is denied once three or more GlintEntity instances lie within 32 blocks.
 * Any other entity, and any level that is not a ServerLevel, leaves the result unchanged. There is
 * no dimension check here.
 */
package net.soldedor.events;

import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.entity.living.MobSpawnEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.soldedor.entity.EchoEntity;
import net.soldedor.entity.GlintEntity;

@Mod.EventBusSubscriber(modid = "universe3090", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class DimensionSpawnHandler {

    @SubscribeEvent
    public static void onEntitySpawnCheck(MobSpawnEvent.PositionCheck event) {
        if (!(event.getLevel() instanceof ServerLevel level)) return;

        if (event.getEntity() instanceof EchoEntity) {
            AABB echoBox = event.getEntity().m_20191_().m_82400_(256.0D);
            List<EchoEntity> nearbyEchoes = level.m_45976_(EchoEntity.class, echoBox);
            
            if (nearbyEchoes.size() >= 1) {
                event.setResult(Event.Result.DENY);
                return;
            }
        }

        if (event.getEntity() instanceof GlintEntity) {
            AABB glintBox = event.getEntity().m_20191_().m_82400_(32.0D);
            List<GlintEntity> nearbyGlints = level.m_45976_(GlintEntity.class, glintBox);
            
            // With two Glints nearby the spawn is allowed, making three; the next one is refused.
            if (nearbyGlints.size() >= 3) {
                event.setResult(Event.Result.DENY);
            }
        }
    }
}
