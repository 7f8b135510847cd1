// Stand-in for Minecraft's GameRenderer (host not available here): the camera and the current post-processing effect; shaders are not compiled.
package net.minecraft.client.renderer;

import net.minecraft.client.Camera;
import net.minecraft.resources.ResourceLocation;

public class GameRenderer {
    private final Camera mainCamera = new Camera();
    private PostChain postEffect;

    /** getMainCamera */
    public Camera m_109153_() {
        return mainCamera;
    }

    /** currentEffect */
    public PostChain m_109149_() {
        return postEffect;
    }

    /** loadEffect (public through Forge's access transformer) */
    public void m_109128_(ResourceLocation location) {
        // Reads no JSON; Minecraft loads the chain's passes from it.
        postEffect = new PostChain(location);
    }

    /** shutdownEffect */
    public void m_109086_() {
        postEffect = null;
    }

    /** getPositionColorShader */
    public static ShaderInstance m_172811_() {
        // Null, as are the getters below; Minecraft returns loaded shaders.
        return null;
    }

    /** getPositionTexShader */
    public static ShaderInstance m_172817_() {
        return null;
    }

    /** getRendertypeLinesShader */
    public static ShaderInstance m_172757_() {
        return null;
    }

    /** getParticleShader */
    public static ShaderInstance m_172829_() {
        return null;
    }
}
