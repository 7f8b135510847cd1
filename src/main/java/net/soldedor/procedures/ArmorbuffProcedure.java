/*
 * Grants or withdraws a movement-speed modifier as a living entity's armour changes, keyed by one
 * fixed id.
 */
package net.soldedor.procedures;

import java.util.UUID;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.soldedor.item.Diamond_lapis_armorArmorItem;

public class ArmorbuffProcedure {
	/**
	 * Fixed UUID so the bonus added on one change is found and removed on a later one.
	 */
	private static final UUID SET_BONUS_UUID = UUID.fromString("5d0e8a3c-2f4b-4c1a-9e6d-7b3f1a2c8e41");
	/**
	 * The full diamond-lapis set adds 20% to the wearer's base speed.
	 */
	private static final AttributeModifier SET_BONUS = new AttributeModifier(SET_BONUS_UUID, "Diamond lapis set bonus", 0.2D, AttributeModifier.Operation.MULTIPLY_BASE);

	/**
	 * Recomputes the set bonus from the armour worn now: on with all four pieces, off otherwise.
	 */
	public static void execute(Entity entity) {
		if (!(entity instanceof LivingEntity _entity))
			return;
		AttributeInstance speed = _entity.m_21051_(Attributes.f_22279_);
		// Entities without a movement-speed attribute are left alone.
		if (speed == null)
			return;
		// Every slot must hold a Diamond_lapis_armorArmorItem; an empty slot holds an empty stack
		// and fails the test.
		boolean fullSet = _entity.m_6844_(EquipmentSlot.HEAD).m_41720_() instanceof Diamond_lapis_armorArmorItem && _entity.m_6844_(EquipmentSlot.CHEST).m_41720_() instanceof Diamond_lapis_armorArmorItem
				&& _entity.m_6844_(EquipmentSlot.LEGS).m_41720_() instanceof Diamond_lapis_armorArmorItem && _entity.m_6844_(EquipmentSlot.FEET).m_41720_() instanceof Diamond_lapis_armorArmorItem;
		// Checking presence first keeps the modifier from being added twice or removed when
		// absent, so repeated calls change nothing. With a base speed of 0.1, the bonus adds 0.1 ×
		// 0.2 = 0.02.
		if (fullSet && !speed.m_22109_(SET_BONUS))
			speed.m_22118_(SET_BONUS);
		else if (!fullSet && speed.m_22109_(SET_BONUS))
			speed.m_22130_(SET_BONUS);
	}
}
