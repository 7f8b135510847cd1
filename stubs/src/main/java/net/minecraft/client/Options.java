// Stand-in for Minecraft's Options (host not available here): the key mappings the Controls screen lists.
package net.minecraft.client;

public class Options {
    /** keyMappings */
    public KeyMapping[] f_92059_ = new KeyMapping[0];
}
