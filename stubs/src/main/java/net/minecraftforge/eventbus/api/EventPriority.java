// Stand-in for Forge's EventPriority (host not available here): handler order, highest first.
package net.minecraftforge.eventbus.api;

public enum EventPriority {
    /**
     * Forge also has HIGHEST, HIGH and LOW; this stub lacks them.
     */
    NORMAL, LOWEST
}
