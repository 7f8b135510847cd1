// Stand-in for Minecraft's SoundSource (host not available here): the sound categories.
package net.minecraft.sounds;

/**
 * There are no RECORDS or VOICE categories, unlike vanilla's SoundSource.
 */
public enum SoundSource { MASTER, MUSIC, WEATHER, BLOCKS, HOSTILE, NEUTRAL, PLAYERS, AMBIENT }
