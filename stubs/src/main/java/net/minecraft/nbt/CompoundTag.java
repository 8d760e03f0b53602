// Stand-in for Minecraft's CompoundTag
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class CompoundTag implements Tag {
    private final Map<String, Object> values = new LinkedHashMap<>();

    @Override
    public byte getId() { return 10; }

    @Override
    public CompoundTag copy() {
        CompoundTag copy = new CompoundTag();
        values.forEach((key, value) -> copy.values.put(key, value instanceof Tag tag ? tag.copy() : value));
        return copy;
    }

    private static int typeOf(Object value) {
        return value instanceof Tag tag ? tag.getId() : value instanceof Byte ? 1 : value instanceof Integer ? 3 : value instanceof Double ? 6 : 8;
    }

    public void m_128359_(String key, String value) { values.put(key, value); }

    public Tag m_128365_(String key, Tag value) {
        values.put(key, value);
        return value;
    }

    public void m_128379_(String key, boolean value) { values.put(key, (byte) (value ? 1 : 0)); }

    public void m_128405_(String key, int value) { values.put(key, value); }

    public void putDouble(String key, double value) { values.put(key, value); }

    /**
     * A number stored as an int or a byte reads as 0 here, while the game converts any numeric
     * tag.
     */
    public double getDouble(String key) { return values.get(key) instanceof Double number ? number : 0; }

    /**
     * Type 99 matches nothing here, while the game's check treats 99 as any numeric tag.
     */
    public boolean m_128425_(String key, int type) {
        return values.containsKey(key) && typeOf(values.get(key)) == type;
    }

    public boolean m_128441_(String key) { return values.containsKey(key); }

    public int m_128451_(String key) { return values.get(key) instanceof Number number ? number.intValue() : 0; }

    public String m_128461_(String key) { return values.get(key) instanceof String text ? text : ""; }

    public CompoundTag m_128469_(String key) { return values.get(key) instanceof CompoundTag tag ? tag : new CompoundTag(); }

    public boolean m_128471_(String key) { return values.get(key) instanceof Byte b && b != 0; }

    @Override
    public boolean equals(Object other) { return other instanceof CompoundTag tag && tag.values.equals(values); }

    @Override
    public int hashCode() { return values.hashCode(); }

    @Override
    public String toString() { return values.toString(); }
}
