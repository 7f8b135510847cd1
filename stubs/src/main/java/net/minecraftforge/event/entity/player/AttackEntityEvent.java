// Stand-in for Forge's AttackEntityEvent (host not available here): a player is about to attack; cancelling stops it.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.Cancelable;

@Cancelable
public class AttackEntityEvent extends PlayerEvent {
    public AttackEntityEvent(Player player, Entity target) {
        // The target is ignored; Forge's event exposes it through getTarget.
        super(player);
    }
}
