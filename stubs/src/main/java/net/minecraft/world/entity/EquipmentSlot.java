// Stand-in for Minecraft's EquipmentSlot (host not available here): the hand and armour slots with their index within their kind.
package net.minecraft.world.entity;

public enum EquipmentSlot {
    MAINHAND(0), OFFHAND(1), FEET(0), LEGS(1), CHEST(2), HEAD(3);

    public enum Type { HAND, ARMOR }

    private final int index;

    EquipmentSlot(int index) {
        this.index = index;
    }

    /** getType */
    public Type m_20743_() {
        return ordinal() < 2 ? Type.HAND : Type.ARMOR;
    }

    /** getIndex */
    public int m_20749_() {
        return index;
    }
}
