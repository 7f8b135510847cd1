// Stand-in for Minecraft's LootParams (host not available here): the parameters a block's drops are computed from.
package net.minecraft.world.level.storage.loot;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.storage.loot.parameters.LootContextParam;

public class LootParams {
    public static class Builder {
        private final Map<LootContextParam<?>, Object> params = new HashMap<>();

        /**
         * The level is ignored, unlike Minecraft's builder, which keeps it for getLevel.
         */
        public Builder(ServerLevel level) {
        }

        /** Host side: sets a parameter (null leaves it unset). */
        public <T> Builder with(LootContextParam<T> param, T value) {
            if (value != null)
                params.put(param, value);
            return this;
        }

        /** getOptionalParameter */
        @SuppressWarnings("unchecked")
        public <T> T m_287159_(LootContextParam<T> param) {
            return (T) params.get(param);
        }

    }
}
