// Stand-in for Minecraft's SkinManager (host not available here): skins are not downloaded; a profile's skin is named after its player, as PlayerRenderer names it.
package net.minecraft.client.resources;

import com.mojang.authlib.GameProfile;

import net.minecraft.resources.ResourceLocation;

public class SkinManager {
    /** getInsecureSkinInformation: the profile's downloaded textures; none here */
    public java.util.Map<com.mojang.authlib.minecraft.MinecraftProfileTexture.Type, com.mojang.authlib.minecraft.MinecraftProfileTexture> m_118815_(GameProfile profile) {
        // Always empty, unlike Minecraft, which reads the profile's textures property.
        return java.util.Map.of();
    }

    /** getInsecureSkinLocation */
    public ResourceLocation m_240306_(GameProfile profile) {
        return new ResourceLocation("skins/" + profile.getName().toLowerCase());
    }
}
