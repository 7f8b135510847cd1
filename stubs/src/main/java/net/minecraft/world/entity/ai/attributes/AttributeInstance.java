// Stand-in for Minecraft's AttributeInstance (host not available here): a base value with modifiers; value = (base + adds) * (1 + sum of base multipliers) * each (1 + total multiplier).
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class AttributeInstance {
    private double baseValue;
    private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();

    /**
     * The attribute is not kept, so getValue never clamps its result to a range as Minecraft does.
     */
    public AttributeInstance(Attribute attribute, double baseValue) {
        this.baseValue = baseValue;
    }

    /** setBaseValue */
    public void m_22100_(double v) {
        baseValue = v;
    }

    /** hasModifier */
    public boolean m_22109_(AttributeModifier m) {
        return modifiers.containsKey(m.m_22209_());
    }

    /** addTransientModifier */
    public void m_22118_(AttributeModifier m) {
        if (modifiers.putIfAbsent(m.m_22209_(), m) != null)
            throw new IllegalArgumentException("Modifier is already applied on this attribute!");
    }

    /** removeModifier */
    public void m_22130_(AttributeModifier m) {
        modifiers.remove(m.m_22209_());
    }

    /** getValue */
    public double m_22135_() {
        double v = baseValue;
        for (AttributeModifier m : modifiers.values())
            if (m.operation() == AttributeModifier.Operation.ADDITION)
                v += m.amount();
        double r = v;
        for (AttributeModifier m : modifiers.values())
            if (m.operation() == AttributeModifier.Operation.MULTIPLY_BASE)
                r += v * m.amount();
        for (AttributeModifier m : modifiers.values())
            if (m.operation() == AttributeModifier.Operation.MULTIPLY_TOTAL)
                r *= 1.0 + m.amount();
        return r;
    }
}
