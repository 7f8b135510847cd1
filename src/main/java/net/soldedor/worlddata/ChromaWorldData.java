/*
 * Keeps a state value and a tick countdown as saved data for a server level, stored in a tag and
 * fetched through get under the name whitenoise_chroma_event.
 */
package net.soldedor.worlddata;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;

public class ChromaWorldData extends SavedData {

    public int state = 0;
    public int ticksRemaining = 0;

    /**
     * Rebuilds an instance from the same two keys the overriding method below writes.
     */
    public static ChromaWorldData load(CompoundTag tag) {
        ChromaWorldData data = new ChromaWorldData();
        data.state = tag.m_128451_("ChromaState");
        data.ticksRemaining = tag.m_128451_("ChromaTicksRemaining");
        return data;
    }

    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        tag.m_128405_("ChromaState", state);
        tag.m_128405_("ChromaTicksRemaining", ticksRemaining);
        return tag;
    }

    /**
     * Passes both load and the no-argument constructor, so existing saved data or a fresh zeroed
     * instance can be produced.
     */
    public static ChromaWorldData get(ServerLevel level) {
        return level.m_8895_()
                .m_164861_(ChromaWorldData::load, ChromaWorldData::new, "whitenoise_chroma_event");
    }
}
