// Stand-in for Minecraft's ItemEntity (host not available here): a dropped stack; a touching player picks it up once the delay ran out; gone after 6000 ticks.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
    private ItemStack item = ItemStack.f_41583_;
    private int age, pickupDelay;

    public ItemEntity(EntityType<? extends ItemEntity> type, Level level) {
        super(type, level);
    }

    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
        this(EntityType.f_20461_, level);
        m_6034_(x, y, z);
        item = stack;
    }

    /** getItem */
    public ItemStack m_32055_() {
        return item;
    }

    /** setPickUpDelay */
    public void m_32010_(int ticks) {
        pickupDelay = ticks;
    }

    /** setDefaultPickUpDelay */
    public void m_32060_() {
        pickupDelay = 10;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (pickupDelay > 0)
            pickupDelay--;
        if (++age >= 6000 || item.m_41619_())
            m_146870_();
    }

    @Override
    public void m_6123_(Player player) {
        // Ignores the stack's owner, whom Minecraft requires to be the picker when one is set.
        if (!m_9236_().m_5776_() && pickupDelay == 0 && player.m_150109_().m_36054_(item) && item.m_41619_())
            m_146870_();
    }
}
