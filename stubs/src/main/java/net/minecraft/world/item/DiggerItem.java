// Stand-in for Minecraft's DiggerItem (host not available here): a tool fast on its blocks (a tag), a mined block costs 1 durability.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class DiggerItem extends TieredItem {
    private final TagKey<Block> blocks;

    public DiggerItem(float damage, float speed, Tier tier, TagKey<Block> blocks, Item.Properties properties) {
        super(tier, properties);
        this.blocks = blocks;
    }

    @Override
    public float m_8102_(ItemStack stack, BlockState state) {
        return state.m_204336_(blocks) ? m_43314_().m_6624_() : 1.0f;
    }

    @Override
    public boolean m_8096_(BlockState state) {
        // Unlike Minecraft, level 0 tiers fail every block that needs the right tool, and the
        // needs-stone, -iron and -diamond tags go unchecked.
        return state.m_204336_(blocks) && (!state.m_60734_().properties.requiresCorrectToolForDrops || m_43314_().m_6604_() >= 1);
    }

    @Override
    public boolean m_6813_(ItemStack stack, Level level, BlockState state, BlockPos pos, LivingEntity miner) {
        if (!level.f_46443_ && state.m_60800_(level, pos) != 0.0f)
            stack.m_41622_(1, miner, e -> e.m_21166_(EquipmentSlot.MAINHAND));
        return true;
    }
}
