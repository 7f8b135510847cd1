// Stand-in for Forge's InputEvent (host not available here): a keyboard key event after the game has handled the key.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public abstract class InputEvent extends Event {
    public static class Key extends InputEvent {
        /**
         * Every argument is ignored; Forge's Key event keeps them for its getters.
         */
        public Key(int key, int scanCode, int action, int modifiers) {
        }
    }
}
