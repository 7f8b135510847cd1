// Stand-in for Minecraft's CompoundTag (host not available here): named tags in a map; absent keys read as 0, "" or empty.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class CompoundTag implements Tag {
    /**
     * Entries keep insertion order here, while the game's compound stores them in a hash map, so
     * its key order is not fixed.
     */
    private final Map<String, Tag> tags = new LinkedHashMap<>();

    @Override
    public byte getId() {
        return 10;
    }

    @Override
    public CompoundTag copy() {
        CompoundTag copy = new CompoundTag();
        tags.forEach((k, v) -> copy.tags.put(k, v.copy()));
        return copy;
    }


    /** put */
    public Tag m_128365_(String key, Tag value) {
        // A null value is stored here, while the game throws an IllegalArgumentException for it.
        return tags.put(key, value);
    }

    /** get */
    public Tag m_128423_(String key) {
        return tags.get(key);
    }

    /** contains */
    public boolean m_128441_(String key) {
        return tags.containsKey(key);
    }

    /** contains with a type id; 99 matches any number. */
    public boolean m_128425_(String key, int type) {
        Tag t = tags.get(key);
        if (t == null)
            return false;
        return t.getId() == type || type == 99 && t instanceof NumericTag;
    }

    /** remove */
    public void m_128473_(String key) {
        tags.remove(key);
    }

    /** isEmpty */
    public boolean m_128456_() {
        return tags.isEmpty();
    }


    private Number number(String key) {
        return tags.get(key) instanceof NumericTag n ? n.value : 0;
    }

    private void putByte(String key, byte v) {
        tags.put(key, new NumericTag((byte) 1, v));
    }

    /** putBoolean */
    public void m_128379_(String key, boolean v) {
        putByte(key, (byte) (v ? 1 : 0));
    }

    /** putInt */
    public void m_128405_(String key, int v) {
        tags.put(key, new IntTag(v));
    }

    /** putLong */
    public void m_128356_(String key, long v) {
        tags.put(key, new NumericTag((byte) 4, v));
    }

    /** putFloat */
    public void m_128350_(String key, float v) {
        tags.put(key, new NumericTag((byte) 5, v));
    }

    /** putDouble */
    public void m_128347_(String key, double v) {
        tags.put(key, new NumericTag((byte) 6, v));
    }


    /** putString */
    public void m_128359_(String key, String v) {
        tags.put(key, new StringTag(v));
    }

    private byte getByte(String key) {
        return number(key).byteValue();
    }

    /** getBoolean */
    public boolean m_128471_(String key) {
        return getByte(key) != 0;
    }

    /** getInt */
    public int m_128451_(String key) {
        return number(key).intValue();
    }

    /** getLong */
    public long m_128454_(String key) {
        return number(key).longValue();
    }

    /** getFloat */
    public float m_128457_(String key) {
        return number(key).floatValue();
    }

    /** getDouble */
    public double m_128459_(String key) {
        return number(key).doubleValue();
    }


    /** getString */
    public String m_128461_(String key) {
        return tags.get(key) instanceof StringTag s ? s.value() : "";
    }

    /** getCompound */
    public CompoundTag m_128469_(String key) {
        return tags.get(key) instanceof CompoundTag c ? c : new CompoundTag();
    }

    /** getList of the given element type */
    public ListTag m_128437_(String key, int type) {
        if (tags.get(key) instanceof ListTag l && (l.isEmpty() || l.get(0).getId() == type))
            return l;
        return new ListTag();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CompoundTag c && c.tags.equals(tags);
    }

    @Override
    public int hashCode() {
        return tags.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("{");
        tags.forEach((k, v) -> sb.append(sb.length() > 1 ? "," : "").append(k).append(':').append(v));
        return sb.append('}').toString();
    }
}
