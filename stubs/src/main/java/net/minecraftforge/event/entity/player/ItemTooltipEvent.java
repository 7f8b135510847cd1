// Stand-in for Forge's ItemTooltipEvent (host not available here): fired with the tooltip lines of a stack, which handlers may add to.
package net.minecraftforge.event.entity.player;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

public class ItemTooltipEvent extends PlayerEvent {
    private final ItemStack stack;
    private final List<Component> toolTip;

    public ItemTooltipEvent(ItemStack stack, Player player, List<Component> list, TooltipFlag flags) {
        super(player);
        // flags is ignored; Forge's event keeps it and returns it from getFlags.
        this.stack = stack;
        this.toolTip = list;
    }

    public ItemStack getItemStack() {
        return stack;
    }

    public List<Component> getToolTip() {
        return toolTip;
    }
}
