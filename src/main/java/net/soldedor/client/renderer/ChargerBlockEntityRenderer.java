package net.soldedor.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.energy.IEnergyStorage;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.soldedor.block.entity.ChargerBlockEntity;
import net.soldedor.init.Universe3090ModBlockEntities;
import net.soldedor.init.Universe3090ModBlocks;

/**
 * Client-only and on the mod bus, so the renderer is registered only on the client, during
 * renderer registration.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ChargerBlockEntityRenderer implements BlockEntityRenderer<ChargerBlockEntity> {
	/**
	 * The context is unused and the renderer holds no state.
	 */
	public ChargerBlockEntityRenderer(BlockEntityRendererProvider.Context context) {
	}

	@SubscribeEvent
	public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
		event.registerBlockEntityRenderer(Universe3090ModBlockEntities.CHARGER.get(), ChargerBlockEntityRenderer::new);
	}

	@Override
	public void m_6922_(ChargerBlockEntity blockEntity, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, int packedOverlay) {
		// Render the highest-priority item found in any slot
		ItemStack stackToRender = ItemStack.f_41583_;
		// Starts below every real score, so the first non-empty stack is always picked, even one
		// scoring 0.
		int bestPriority = -1; // Higher priority is better (9x+ > 9x > other)
		
		// Find best item to render based on priority
		for (int i = 0; i < blockEntity.m_6643_(); i++) {
			ItemStack slotStack = blockEntity.m_8020_(i);
			if (!slotStack.m_41619_()) {
				// Stacks matching no rule score 0. They are still shown when nothing scores
				// higher.
				int priority = 0;
				
				// Priority 1: 9x+ (highest priority)
				if (slotStack.m_41720_() == Universe3090ModBlocks.REDSTONE_9X_ENERGIZED.get().m_5456_()) {
					priority = 10;
				} else {
					// Check the item's energy capability
					IEnergyStorage itemEnergy = slotStack.getCapability(ForgeCapabilities.ENERGY).orElse(null);
					// A stack whose stored energy reaches its maximum ranks equal to
					// REDSTONE_9X_ENERGIZED at 10.
					if (itemEnergy != null && itemEnergy.getEnergyStored() >= itemEnergy.getMaxEnergyStored()) {
						priority = 10; // Fully charged item
					}
					// Priority 2: partially charged (medium priority)
					else if (itemEnergy != null && itemEnergy.getEnergyStored() > 0) {
						priority = 5; // Partially charged item
					} else if (slotStack.m_41720_() == Universe3090ModBlocks.REDSTONE_9X.get().m_5456_()) {
						// Try to get charge from NBT if no energy capability
						int charge = 0;
						// Reached only for REDSTONE_9X stacks that have no energy capability or
						// hold no energy in it.
						if (slotStack.m_41782_()) {
							charge = slotStack.m_41783_().m_128451_("Charge");
						}
						if (charge > 0) {
							priority = 5;
						}
					}
				}
				
				// Strictly greater, so on a tie the lowest slot index wins.
				if (priority > bestPriority) {
					bestPriority = priority;
					stackToRender = slotStack;
				}
			}
		}
		
		// Only render if there's an item
		if (stackToRender.m_41619_()) {
			// Returning before the push keeps every push matched by the pop at the end.
			return;
		}

		// Save pose stack
		poseStack.m_85836_();

		// Get world time for animations
		long time = blockEntity.m_58904_() != null ? blockEntity.m_58904_().m_46467_() : 0;
		// With no level, time is 0 and only the partial tick moves the item. Bob period is
		// tick/10, about 63 ticks (2π × 10). The 0.4 lift plus ±0.1 keeps the item's centre
		// between 0.8 and 1.0 above the block base.
		float tick = time + partialTick;

		// Hovering animation parameters
		float hoverAmplitude = 0.1f; // Hover height in blocks

		// Rotation speed (degrees per tick)
		float rotationSpeed = 3.0f;

		// Calculate hover offset using sine wave
		float hoverOffset = (float) Math.sin(tick / 10.0f) * hoverAmplitude;

		// Calculate rotation (full 360 degrees every ~120 ticks)
		float rotation = tick * rotationSpeed;

		// Position: center of block (0.5, 0.5, 0.5) + hover offset
		// Hovering above the block
		poseStack.m_85837_(0.5, 0.5 + 0.4 + hoverOffset, 0.5);

		// Apply rotation around Y axis
		poseStack.m_252781_(com.mojang.math.Axis.f_252436_.m_252977_(rotation));

		// Scale down item slightly
		poseStack.m_85841_(0.85f, 0.85f, 0.85f);

		// Calculate light level
		int lightLevel = LevelRenderer.m_109541_(blockEntity.m_58904_(), blockEntity.m_58899_().m_7494_());

		// Render item
		Minecraft.m_91087_().m_91291_().m_269128_(
			stackToRender,
			net.minecraft.world.item.ItemDisplayContext.GROUND,
			lightLevel,
			packedOverlay,
			poseStack,
			bufferSource,
			blockEntity.m_58904_(),
			(int) blockEntity.m_58899_().m_121878_()
		);

		// Restore pose stack
		poseStack.m_85849_();
	}
}
