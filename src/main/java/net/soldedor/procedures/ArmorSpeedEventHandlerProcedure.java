/*
 * Listens on the Forge event bus for equipment changes and reruns ArmorbuffProcedure for the
 * entity when a Diamond_lapis_armorArmorItem enters or leaves an armor-type slot. The procedure is
 * always handed only the entity, so it must work out the armor state itself.
 */
package net.soldedor.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraftforge.event.entity.living.LivingEquipmentChangeEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.soldedor.item.Diamond_lapis_armorArmorItem;

@Mod.EventBusSubscriber(modid = "universe3090", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ArmorSpeedEventHandlerProcedure {
    @SubscribeEvent
    public static void onLivingEquipmentChange(LivingEquipmentChangeEvent event) {
        // Проверяем, что изменилась броня (слоты ARMOR)
        if (event.getSlot().m_20743_() == EquipmentSlot.Type.ARMOR) {
            Entity entity = event.getEntity();
            
            // Если ни старый, ни новый предмет не наша броня - ничего не делаем
            boolean oldIsOurArmor = event.getFrom().m_41720_() instanceof Diamond_lapis_armorArmorItem;
            boolean newIsOurArmor = event.getTo().m_41720_() instanceof Diamond_lapis_armorArmorItem;

            // Either side counts, so taking a piece off recomputes too. For example, swapping one
            // of these pieces for a plain helmet triggers once, while swapping two unrelated items
            // does nothing.
            if (oldIsOurArmor || newIsOurArmor) {
                ArmorbuffProcedure.execute(entity);
            }
        }
    }
}
