// Stand-in for Minecraft's Ingredient (host not available here): a list of stacks a recipe slot accepts, matched by item.
package net.minecraft.world.item.crafting;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.world.item.ItemStack;

public class Ingredient implements Predicate<ItemStack> {
    private final List<ItemStack> stacks;

    private Ingredient(List<ItemStack> stacks) {
        this.stacks = stacks;
    }

    /** of(): matches nothing */
    public static Ingredient m_151265_() {
        return new Ingredient(List.of());
    }

    /** of(ItemStack...) */
    public static Ingredient m_43927_(ItemStack... stacks) {
        return new Ingredient(List.of(stacks));
    }

    @Override
    public boolean test(ItemStack stack) {
        // An ingredient with no stacks never matches here; Minecraft's empty ingredient matches an
        // empty stack.
        return stack != null && stacks.stream().anyMatch(s -> s.m_41720_() == stack.m_41720_());
    }
}
