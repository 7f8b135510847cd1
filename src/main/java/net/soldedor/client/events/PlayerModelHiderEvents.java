/*
 * Hides parts of rendered player models while certain armor pieces are worn, by clearing
 * visibility flags on the renderer's model just before each player is drawn. Forge calls the one
 * static handler on the client for every RenderPlayerEvent.Pre. The handler reads the four armor
 * slots and compares each slot's item with the mod's registered armor items. It then switches off
 * the matching groups of model parts.
 */
package net.soldedor.client.events;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.soldedor.init.Universe3090ModItems;

@Mod.EventBusSubscriber(modid = "universe3090", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class PlayerModelHiderEvents {

    /**
     * LOWEST priority runs this after handlers at higher priorities on the same event. Because it
     * only clears flags, it never re-shows a part an earlier handler hid.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onRenderPlayerPre(RenderPlayerEvent.Pre event) {
        Player player = event.getEntity();
        PlayerModel<AbstractClientPlayer> model = event.getRenderer().m_7200_();

        // Items are compared by identity below, so only the exact registered items match. An empty
        // slot's item matches none of them, and nothing is hidden.
        ItemStack helmet = player.m_6844_(EquipmentSlot.HEAD);
        ItemStack chestplate = player.m_6844_(EquipmentSlot.CHEST);
        ItemStack leggings = player.m_6844_(EquipmentSlot.LEGS);
        ItemStack boots = player.m_6844_(EquipmentSlot.FEET);

        // Проверка шлема
        boolean shouldHideHead = helmet.m_41720_() == Universe3090ModItems.ELISSAARMOR_HELMET.get() || 
                                 helmet.m_41720_() == Universe3090ModItems.WOWABRONYA_HELMET.get();
        // Flags are only ever turned off here. The renderer sets every part's visibility again
        // before each render (skin layers, spectator), so a part hidden for one player or frame
        // shows again once the armor is removed, and a part it hid stays hidden.
        model.f_102808_.f_104207_ &= !shouldHideHead;
        // Both parts in the head group use one flag, so either listed helmet clears both.
        model.f_102809_.f_104207_ &= !shouldHideHead;

        // Проверка нагрудника
        boolean shouldHideBodyAndArms = chestplate.m_41720_() == Universe3090ModItems.ELISSAARMOR_CHESTPLATE.get() || 
                                        chestplate.m_41720_() == Universe3090ModItems.WOWABRONYA_CHESTPLATE.get();
        // A matching chestplate clears all six parts grouped under shouldHideBodyAndArms at once,
        // not just one of them.
        model.f_102810_.f_104207_ &= !shouldHideBodyAndArms;
        model.f_103378_.f_104207_ &= !shouldHideBodyAndArms;
        model.f_102812_.f_104207_ &= !shouldHideBodyAndArms;
        model.f_103374_.f_104207_ &= !shouldHideBodyAndArms;
        model.f_102811_.f_104207_ &= !shouldHideBodyAndArms;
        model.f_103375_.f_104207_ &= !shouldHideBodyAndArms;

        // Проверка ног
        boolean shouldHideLegs = leggings.m_41720_() == Universe3090ModItems.ELISSAARMOR_LEGGINGS.get() || 
                                 boots.m_41720_() == Universe3090ModItems.ELISSAARMOR_BOOTS.get() ||
                                 leggings.m_41720_() == Universe3090ModItems.WOWABRONYA_LEGGINGS.get() || 
                                 boots.m_41720_() == Universe3090ModItems.WOWABRONYA_BOOTS.get();
        // Unlike the head and chest, the leg group is triggered by either of two slots, and the
        // sets may be mixed. For example, one set's boots with no leggings still clears all four
        // leg parts.
        model.f_102814_.f_104207_ &= !shouldHideLegs;
        model.f_103376_.f_104207_ &= !shouldHideLegs;
        model.f_102813_.f_104207_ &= !shouldHideLegs;
        model.f_103377_.f_104207_ &= !shouldHideLegs;
    }
}
