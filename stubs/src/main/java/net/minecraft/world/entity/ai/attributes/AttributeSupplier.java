// Stand-in for Minecraft's AttributeSupplier (host not available here): the base values of an entity type's attributes.
package net.minecraft.world.entity.ai.attributes;

public class AttributeSupplier {
    final java.util.Map<Attribute, Double> values;

    AttributeSupplier(java.util.Map<Attribute, Double> values) {
        this.values = values;
    }

    public static class Builder {
        private final java.util.Map<Attribute, Double> values = new java.util.LinkedHashMap<>();

        /** add with a base value */
        public Builder m_22268_(Attribute attribute, double value) {
            values.put(attribute, value);
            return this;
        }

        /** add with the default value */
        public Builder m_22266_(Attribute attribute) {
            return m_22268_(attribute, attribute.m_22082_());
        }

        /** build */
        public AttributeSupplier m_22265_() {
            // Copies the values, so the builder can still be used afterwards, whereas Minecraft's
            // freezes on build.
            return new AttributeSupplier(java.util.Map.copyOf(values));
        }
    }
}
