/*
 * Armor family built from one inline ArmorMaterial, whose per-piece numbers come from four-entry
 * arrays indexed by the piece type and whose repair ingredient is the DIAMONDLAPIS item. The
 * abstract base class builds the material in its constructor. The four nested subclasses Helmet,
 * Chestplate, Leggings and Boots only choose their type, return false from makesPiglinsNeutral and
 * pick a texture layer.
 */
package net.soldedor.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;
import net.soldedor.init.Universe3090ModItems;

public abstract class Diamond_lapis_armorArmorItem extends ArmorItem {
	public Diamond_lapis_armorArmorItem(ArmorItem.Type type, Item.Properties properties) {
		// Every constructor call creates a new anonymous material, so each piece holds its own
		// instance with identical values.
		super(new ArmorMaterial() {
			@Override
			public int m_266425_(ArmorItem.Type type) {
				// The piece type maps to an index into the array, and the entry is scaled by 37;
				// index 1 gives 15 * 37 = 555, and index 3 gives 11 * 37 = 407.
				return new int[]{13, 15, 16, 11}[type.m_266308_().m_20749_()] * 37;
			}

			@Override
			public int m_7366_(ArmorItem.Type type) {
				// Uses the same index as above with no scaling, so index 2 returns 11 directly.
				return new int[]{6, 10, 11, 7}[type.m_266308_().m_20749_()];
			}

			@Override
			public int m_6646_() {
				return 24;
			}

			@Override
			public SoundEvent m_7344_() {
				// A ResourceLocation with no namespace resolves in the minecraft namespace, so
				// this names the vanilla iron trapdoor open sound.
				return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.iron_trapdoor.open"));
			}

			@Override
			public Ingredient m_6230_() {
				// The item is fetched from its registry object each time this method runs, not
				// when the material is created.
				return Ingredient.m_43927_(new ItemStack(Universe3090ModItems.DIAMONDLAPIS.get()));
			}

			@Override
			public String m_6082_() {
				return "diamond_lapis_armor_armor";
			}

			@Override
			public float m_6651_() {
				return 2.5f;
			}

			@Override
			public float m_6649_() {
				return 0;
			}
		}, type, properties);
	}

	public static class Helmet extends Diamond_lapis_armorArmorItem {
		public Helmet() {
			super(ArmorItem.Type.HELMET, new Item.Properties());
		}

		@Override
		public void m_7373_(ItemStack itemstack, Level world, List<Component> list, TooltipFlag flag) {
			super.m_7373_(itemstack, world, list, flag);
		}

		@Override
		public boolean makesPiglinsNeutral(ItemStack itemstack, LivingEntity entity) {
			// Returns false for every piece, as the other three subclasses do too.
			return false;
		}

		@Override
		public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) {
			// Helmet, chestplate and boots share layer_1; only Leggings uses layer_2.
			return "universe3090:textures/models/armor/diamond_lapis_armor_layer_1.png";
		}
	}

	public static class Chestplate extends Diamond_lapis_armorArmorItem {
		public Chestplate() {
			super(ArmorItem.Type.CHESTPLATE, new Item.Properties());
		}

		@Override
		public void m_7373_(ItemStack itemstack, Level world, List<Component> list, TooltipFlag flag) {
			super.m_7373_(itemstack, world, list, flag);
		}

		@Override
		public boolean makesPiglinsNeutral(ItemStack itemstack, LivingEntity entity) {
			return false;
		}

		@Override
		public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) {
			return "universe3090:textures/models/armor/diamond_lapis_armor_layer_1.png";
		}
	}

	public static class Leggings extends Diamond_lapis_armorArmorItem {
		public Leggings() {
			super(ArmorItem.Type.LEGGINGS, new Item.Properties());
		}

		@Override
		public void m_7373_(ItemStack itemstack, Level world, List<Component> list, TooltipFlag flag) {
			super.m_7373_(itemstack, world, list, flag);
		}

		@Override
		public boolean makesPiglinsNeutral(ItemStack itemstack, LivingEntity entity) {
			return false;
		}

		@Override
		public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) {
			// Leggings alone point at layer_2; the arguments are ignored, so the path is the same
			// for any entity or slot.
			return "universe3090:textures/models/armor/diamond_lapis_armor_layer_2.png";
		}
	}

	public static class Boots extends Diamond_lapis_armorArmorItem {
		public Boots() {
			super(ArmorItem.Type.BOOTS, new Item.Properties());
		}

		@Override
		public void m_7373_(ItemStack itemstack, Level world, List<Component> list, TooltipFlag flag) {
			super.m_7373_(itemstack, world, list, flag);
		}

		@Override
		public boolean makesPiglinsNeutral(ItemStack itemstack, LivingEntity entity) {
			return false;
		}

		@Override
		public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) {
			return "universe3090:textures/models/armor/diamond_lapis_armor_layer_1.png";
		}
	}
}
