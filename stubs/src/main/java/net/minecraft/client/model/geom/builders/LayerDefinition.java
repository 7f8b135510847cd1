// Stand-in for Minecraft's LayerDefinition (host not available here): a mesh with its texture size, baked into a model part tree.
package net.minecraft.client.model.geom.builders;

import net.minecraft.client.model.geom.ModelPart;

public class LayerDefinition {
    private final MeshDefinition mesh;

    private LayerDefinition(MeshDefinition mesh) {
        this.mesh = mesh;
    }

    /** create */
    public static LayerDefinition m_171565_(MeshDefinition mesh, int texWidth, int texHeight) {
        // The texture size is dropped, while the game's layer keeps it for texturing.
        return new LayerDefinition(mesh);
    }

    /** bakeRoot */
    public ModelPart m_171564_() {
        ModelPart root = new ModelPart();
        mesh.m_171576_().bake(root);
        return root;
    }
}
