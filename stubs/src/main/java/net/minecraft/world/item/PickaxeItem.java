// Stand-in for Minecraft's PickaxeItem (host not available here): a digger for blocks tagged minecraft:mineable/pickaxe.
package net.minecraft.world.item;

import net.minecraft.tags.BlockTags;

public class PickaxeItem extends DiggerItem {
    public PickaxeItem(Tier tier, int damage, float speed, Item.Properties properties) {
        super(damage, speed, tier, BlockTags.f_144282_, properties);
    }
}
