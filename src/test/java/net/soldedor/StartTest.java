/*
 * Boots the shared test host and checks what the mod sets up at start: the mod instance exists and
 * is listed as loaded, the server resolves the Level.f_46428_ level and lists the white-noise
 * dimension among its levels, and six painting variants are registered under the mod's namespace
 * with the expected sizes.
 */
package net.soldedor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.decoration.PaintingVariant;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.loading.StandInLauncher;
import net.minecraftforge.registries.ForgeRegistries;
import net.soldedor.init.Universe3090ModPaintings;

class StartTest {
    @Test
    void start1_modIsConstructedAndListedWithItsServer() {
        StandInLauncher host = StandInLauncher.boot();
        assertInstanceOf(Universe3090Mod.class, host.mod);
        assertTrue(ModList.get().isLoaded("universe3090"));
        assertNotNull(host.server.m_129880_(net.minecraft.world.level.Level.f_46428_));
        assertTrue(host.server.getAllLevels().stream().anyMatch(l -> l.m_46472_().m_135782_().toString().equals("universe3090:white_noise_dimension")));
    }

    @Test
    void start6_sixPaintingVariantsWithTheirSizes() {
        StandInLauncher.boot();
        // Keeping only keys with the "universe3090:" prefix counts just this mod's variants, so
        // the other paintings in the registry do not change the expected six.
        List<ResourceLocation> ids = ForgeRegistries.PAINTING_VARIANTS.getKeys().stream().filter(id -> id.toString().startsWith("universe3090:")).toList();
        assertEquals(6, ids.size());
        PaintingVariant rose = Universe3090ModPaintings.ROSE_MY_PLACE_1.get();
        assertEquals(48, rose.getWidth());
        assertEquals(48, rose.getHeight());
        // Only this variant's width is pinned; its height is not checked.
        assertEquals(16, Universe3090ModPaintings.PC_DEV_PAINTING_3.get().getWidth());
    }
}
