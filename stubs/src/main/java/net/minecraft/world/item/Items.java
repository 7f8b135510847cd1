// Stand-in for Minecraft's Items (host not available here): the vanilla items the mod names, registered under their minecraft ids.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    public static final Item f_41852_ = reg("air", new Item(new Item.Properties()));
    public static final Item f_42414_ = reg("charcoal", new Item(new Item.Properties()));
    public static final Item f_42484_ = reg("flint", new Item(new Item.Properties()));
    public static final Item f_42545_ = reg("ender_eye", new Item(new Item.Properties()));
    /**
     * Unlike Minecraft, it has no food properties, so it cannot be eaten.
     */
    public static final Item f_42436_ = reg("golden_apple", new Item(new Item.Properties().m_41497_(Rarity.RARE)));
    public static final Item f_42747_ = reg("totem_of_undying", new Item(new Item.Properties().m_41487_(1).m_41497_(Rarity.UNCOMMON)));
    public static final Item f_42446_ = reg("bucket", new BucketItem(() -> net.minecraft.world.level.material.Fluids.f_76191_, new Item.Properties().m_41487_(16)));
    public static final Item f_42447_ = reg("water_bucket", new BucketItem(() -> net.minecraft.world.level.material.Fluids.f_76193_, new Item.Properties().m_41495_(f_42446_).m_41487_(1)));
    public static final Item f_42393_ = reg("netherite_sword", new SwordItem(Tiers.NETHERITE, 3, -2.4f, new Item.Properties().m_41486_()));
    /**
     * The diamond armour pieces are plain items here, not Minecraft's ArmorItem, so they have no
     * slot, protection or texture.
     */
    public static final Item f_42472_ = reg("diamond_helmet", new Item(new Item.Properties().m_41503_(363)));
    public static final Item f_42473_ = reg("diamond_chestplate", new Item(new Item.Properties().m_41503_(528)));
    public static final Item f_42474_ = reg("diamond_leggings", new Item(new Item.Properties().m_41503_(495)));
    public static final Item f_42475_ = reg("diamond_boots", new Item(new Item.Properties().m_41503_(429)));

    private static Item reg(String id, Item item) {
        ForgeRegistries.ITEMS.register(new ResourceLocation(id), item);
        return item;
    }
}
