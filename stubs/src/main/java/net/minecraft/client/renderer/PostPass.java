// Stand-in for Minecraft's PostPass (host not available here): one pass of a post effect with its shader program.
package net.minecraft.client.renderer;

public class PostPass {
    private final EffectInstance effect;

    public PostPass(String program) {
        this.effect = new EffectInstance(program);
    }

    /** getEffect */
    public EffectInstance m_110074_() {
        return effect;
    }
}
