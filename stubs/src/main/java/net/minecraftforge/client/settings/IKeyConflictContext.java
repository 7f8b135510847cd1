// Stand-in for Forge's IKeyConflictContext (host not available here): where a key binding is active.
package net.minecraftforge.client.settings;

public interface IKeyConflictContext {
    boolean isActive();
}
