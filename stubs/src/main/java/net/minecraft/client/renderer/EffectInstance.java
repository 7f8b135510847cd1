// Stand-in for Minecraft's EffectInstance (host not available here): a post shader program keeping its uniforms by name.
package net.minecraft.client.renderer;

import java.util.HashMap;
import java.util.Map;

import com.mojang.blaze3d.shaders.AbstractUniform;

public class EffectInstance {
    private final Map<String, AbstractUniform> uniforms = new HashMap<>();

    /**
     * The name is ignored; no program is loaded.
     */
    public EffectInstance(String name) {
    }

    /** safeGetUniform */
    public AbstractUniform m_108960_(String uniform) {
        return uniforms.computeIfAbsent(uniform, k -> new AbstractUniform());
    }
}
