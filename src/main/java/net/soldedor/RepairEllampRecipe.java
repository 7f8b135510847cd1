/*
 * Defines a shapeless crafting recipe that repairs one damaged ETHERIUMLUMINOLAMP with GLINTDUST,
 * along with the serializer registration under universe3090:repair_ellamp on the mod event bus.
 * The m_5818_ and m_5874_ overrides forward to matches and assemble; matches accepts the grid only
 * when exactly one damaged lamp plus at least one dust and no other items are present, and
 * assemble then builds the repaired lamp from the same grid.
 */
package net.soldedor;

import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.CustomRecipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.SimpleCraftingRecipeSerializer;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;
import net.soldedor.init.Universe3090ModItems;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class RepairEllampRecipe extends CustomRecipe {
    /**
     * The serializer builds instances through the (id, category) constructor.
     */
    public static final RecipeSerializer<RepairEllampRecipe> SERIALIZER = new SimpleCraftingRecipeSerializer<>(RepairEllampRecipe::new);

    @SubscribeEvent
    public static void registerRecipeSerializers(RegisterEvent event) {
        event.register(ForgeRegistries.Keys.RECIPE_SERIALIZERS, helper -> {
            helper.register(new ResourceLocation("universe3090", "repair_ellamp"), SERIALIZER);
        });
    }

    public RepairEllampRecipe(ResourceLocation id, CraftingBookCategory category) {
        super(id, category);
    }

    public boolean matches(CraftingContainer container, Level level) {
        boolean hasLamp = false;
        int dustCount = 0;

        for (int i = 0; i < container.m_6643_(); i++) {
            ItemStack stack = container.m_8020_(i);
            if (!stack.m_41619_()) {
                if (stack.m_41720_() == Universe3090ModItems.ETHERIUMLUMINOLAMP.get()) {
                    // A second lamp, or a lamp with damage of 0 or less, rejects the grid.
                    if (hasLamp || stack.m_41773_() <= 0) {
                        // Already have one lamp, or this one is not damaged
                        return false;
                    }
                    hasLamp = true;
                } else if (stack.m_41720_() == Universe3090ModItems.GLINTDUST.get()) {
                    // Adds stack sizes here; only the result being above zero matters for the
                    // match.
                    dustCount += stack.m_41613_();
                } else {
                    // Invalid item
                    return false;
                }
            }
        }

        // An empty grid or dust without a lamp fails here.
        return hasLamp && dustCount > 0;
    }

    public ItemStack assemble(CraftingContainer container, RegistryAccess registryAccess) {
        // If the grid somehow holds several lamps, the last one scanned is the one repaired.
        ItemStack lampStack = ItemStack.f_41583_;
        int dustCount = 0;

        for (int i = 0; i < container.m_6643_(); i++) {
            ItemStack stack = container.m_8020_(i);
            if (!stack.m_41619_()) {
                if (stack.m_41720_() == Universe3090ModItems.ETHERIUMLUMINOLAMP.get()) {
                    lampStack = stack;
                } else if (stack.m_41720_() == Universe3090ModItems.GLINTDUST.get()) {
                    // Crafting consumes one dust per slot
                    dustCount++;
                }
            }
        }

        // Returns the empty stack when no lamp or no dust is found, so assemble stays consistent
        // with matches.
        if (lampStack.m_41619_() || dustCount == 0) {
            return ItemStack.f_41583_;
        }

        ItemStack result = lampStack.m_41777_();
        int currentDamage = result.m_41773_();
        // Each dust slot repairs 50, so a lamp with damage 120 and two dust slots drops to 20,
        // while three slots would reach 150 and be clamped to 0.
        int repairAmount = dustCount * 50; // Each dust repairs 50 durability
        int newDamage = Math.max(0, currentDamage - repairAmount);
        // The new damage is set on the stack returned by m_41777_, not directly on the lamp stack
        // from the grid.
        result.m_41721_(newDamage);

        return result;
    }

    @Override
    public boolean m_8004_(int width, int height) {
        // Returns true for every grid size, so the recipe can be used in any crafting grid.
        return true;
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        return SERIALIZER;
    }

    @Override
    public ItemStack m_5874_(CraftingContainer container, RegistryAccess access) {
        return assemble(container, access);
    }

    @Override
    public boolean m_5818_(CraftingContainer container, Level level) {
        return matches(container, level);
    }
}
