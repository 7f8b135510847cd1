/*
 * Builds a new anonymous armour material for each piece and passes it, with the slot type, to
 * ArmorItem, so all four pieces share the same numbers. Durability and defence come from
 * four-entry arrays indexed by the slot's index, from boots at 0 to helmet at 3, and durability is
 * scaled by 50. The material also fixes enchantability 20, the netherite equip sound, toughness 3
 * and knockback resistance 0.1. Every piece is fire resistant and names its own armour texture.
 */
package net.soldedor.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The Wowa armour set, crafted in the armour crafter; each nested class fixes its slot.
 */
public abstract class WowabronyaItem extends ArmorItem {
	public WowabronyaItem(ArmorItem.Type type, Item.Properties properties) {
		super(new ArmorMaterial() {
			@Override
			public int m_266425_(ArmorItem.Type type) {
				// For a helmet, index 3 gives 11 × 50 = 550 durability; for boots, index 0 gives
				// 13 × 50 = 650.
				return new int[]{13, 15, 16, 11}[type.m_266308_().m_20749_()] * 50;
			}

			@Override
			public int m_7366_(ArmorItem.Type type) {
				// Defence by the same index is boots 4, leggings 9, chestplate 10 and helmet 5, so
				// the whole set gives 28 points.
				return new int[]{4, 9, 10, 5}[type.m_266308_().m_20749_()];
			}

			@Override
			public int m_6646_() {
				return 20;
			}

			@Override
			public SoundEvent m_7344_() {
				return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("item.armor.equip_netherite"));
			}

			@Override
			public Ingredient m_6230_() {
				// This is an empty ingredient, so no item repairs this armour in an anvil.
				return Ingredient.m_151265_();
			}

			@Override
			public String m_6082_() {
				// No namespace: the statue renderer puts this name into a minecraft: texture path.
				return "wowabronya";
			}

			@Override
			public float m_6651_() {
				return 3f;
			}

			@Override
			public float m_6649_() {
				return 0.1f;
			}
		}, type, properties);
	}

	public static class Helmet extends WowabronyaItem {
		public Helmet() {
			super(ArmorItem.Type.HELMET, new Item.Properties().m_41486_());
		}

		@Override
		public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) {
			return "universe3090:textures/models/armor/wowabronya_layer_1.png";
		}
	}

	public static class Chestplate extends WowabronyaItem {
		public Chestplate() {
			super(ArmorItem.Type.CHESTPLATE, new Item.Properties().m_41486_());
		}

		@Override
		public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) {
			return "universe3090:textures/models/armor/wowabronya_layer_1.png";
		}
	}

	public static class Leggings extends WowabronyaItem {
		public Leggings() {
			super(ArmorItem.Type.LEGGINGS, new Item.Properties().m_41486_());
		}

		@Override
		public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) {
			// Only the leggings read the second layer sheet; the other three pieces share layer 1.
			return "universe3090:textures/models/armor/wowabronya_layer_2.png";
		}
	}

	public static class Boots extends WowabronyaItem {
		public Boots() {
			super(ArmorItem.Type.BOOTS, new Item.Properties().m_41486_());
		}

		@Override
		public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) {
			return "universe3090:textures/models/armor/wowabronya_layer_1.png";
		}
	}
}
