// Stand-in for Forge's ITeleporter (host not available here): places an entity that changes dimension; by default it keeps its coordinates.
package net.minecraftforge.common.util;

import java.util.function.Function;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;

public interface ITeleporter {
    /** repositionEntity moves the entity into destWorld and returns it (its argument: whether a vanilla portal would be made) */
    default Entity placeEntity(Entity entity, ServerLevel currentWorld, ServerLevel destWorld, float yaw, Function<Boolean, Entity> repositionEntity) {
        return repositionEntity.apply(true);
    }
}
