// Stand-in for authlib's MinecraftProfileTexture (library not available here): a profile texture with its metadata.
package com.mojang.authlib.minecraft;

import java.util.Map;

public class MinecraftProfileTexture {
    public enum Type { SKIN }

    private final Map<String, String> metadata;

    /**
     * The url is discarded; authlib's class keeps it for getUrl.
     */
    public MinecraftProfileTexture(String url, Map<String, String> metadata) {
        this.metadata = metadata;
    }

    public String getMetadata(String key) {
        return metadata == null ? null : metadata.get(key);
    }
}
