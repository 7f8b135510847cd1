// Stand-in for Minecraft's NoteBlockInstrument (host not available here).
package net.minecraft.world.level.block.state.properties;

public enum NoteBlockInstrument {
    HARP, BASEDRUM
}
