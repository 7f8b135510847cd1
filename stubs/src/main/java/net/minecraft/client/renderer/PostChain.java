// Stand-in for Minecraft's PostChain (host not available here): a post effect named by its file; holds one pass running the program named after the file (as vanilla's single-pass effects do).
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;

public class PostChain {
    private final String name;
    /** passes */
    private final List<PostPass> f_110009_ = new ArrayList<>();

    public PostChain(ResourceLocation location) {
        this.name = location.toString();
        String file = location.m_135815_();
        // From shaders/post/invert.json this gives invert; the file itself is never read.
        String program = file.substring(file.lastIndexOf('/') + 1).replace(".json", "");
        f_110009_.add(new PostPass(program));
    }

    /** getName */
    public final String m_110022_() {
        return name;
    }

    public List<PostPass> getPasses() {
        return f_110009_;
    }
}
