// Stand-in for Minecraft's ResourceLocation (host not available here): a namespace:path id of the characters the game allows.
package net.minecraft.resources;

public class ResourceLocation implements Comparable<ResourceLocation> {
    private static final java.util.regex.Pattern NAMESPACE = java.util.regex.Pattern.compile("[a-z0-9_.-]*"), PATH = java.util.regex.Pattern.compile("[a-z0-9/._-]*");
    private final String namespace;
    private final String path;

    public ResourceLocation(String namespace, String path) {
        // The game throws its ResourceLocationException here.
        if (!NAMESPACE.matcher(namespace).matches() || !PATH.matcher(path).matches())
            throw new IllegalArgumentException("Non [a-z0-9/._-] character in location: " + namespace + ":" + path);
        this.namespace = namespace;
        this.path = path;
    }

    public ResourceLocation(String id) {
        // Here ":stone" gives an empty namespace, while the game parses it as minecraft:stone.
        this(id.contains(":") ? id.substring(0, id.indexOf(':')) : "minecraft", id.contains(":") ? id.substring(id.indexOf(':') + 1) : id);
    }

    /** getNamespace */
    public String m_135827_() {
        return namespace;
    }

    public String m_135815_() {
        return path;
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ResourceLocation rl && rl.namespace.equals(namespace) && rl.path.equals(path);
    }

    @Override
    public int hashCode() {
        return 31 * namespace.hashCode() + path.hashCode();
    }

    @Override
    public int compareTo(ResourceLocation o) {
        // Locations are ordered by their full namespace:path text here, while the game compares
        // paths first and then namespaces.
        return toString().compareTo(o.toString());
    }
}
