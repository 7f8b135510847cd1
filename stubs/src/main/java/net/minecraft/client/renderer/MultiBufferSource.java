// Stand-in for Minecraft's MultiBufferSource (host not available here): one vertex buffer per render type; the BufferSource keeps them for reading and draws nothing.
package net.minecraft.client.renderer;

import java.util.LinkedHashMap;
import java.util.Map;

import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.VertexConsumer;

public interface MultiBufferSource {
    /** getBuffer */
    VertexConsumer m_6299_(RenderType type);

    class BufferSource implements MultiBufferSource {
        /**
         * Buffers are never drawn or cleared; Minecraft's endBatch draws them.
         */
        public final Map<RenderType, BufferBuilder> buffers = new LinkedHashMap<>();

        @Override
        public VertexConsumer m_6299_(RenderType type) {
            return buffers.computeIfAbsent(type, t -> new BufferBuilder());
        }

        /** endBatch (one type) */
        public void m_109912_(RenderType type) {
        }

    }
}
