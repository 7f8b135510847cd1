// Stand-in for Forge's CapabilityProvider (host not available here): resolves capabilities through the providers attached by AttachCapabilitiesEvent, gathered on first use.
package net.minecraftforge.common.capabilities;

import java.lang.reflect.ParameterizedType;
import java.util.List;

import net.minecraft.core.Direction;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public abstract class CapabilityProvider<B> implements ICapabilityProvider {
    private List<ICapabilityProvider> attached;

    @SuppressWarnings("unchecked")
    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        // Unlike Forge, which takes the base class in its constructor and gathers providers only
        // when gatherCapabilities is called, this stub reads the base class from the type argument
        // given to CapabilityProvider and posts the event on the first lookup.
        if (attached == null) {
            Class<?> c = getClass();
            while (c.getSuperclass() != CapabilityProvider.class)
                c = c.getSuperclass();
            Class<B> base = (Class<B>) ((ParameterizedType) c.getGenericSuperclass()).getActualTypeArguments()[0];
            AttachCapabilitiesEvent<B> event = new AttachCapabilitiesEvent<>(base, (B) this);
            MinecraftForge.EVENT_BUS.post(event);
            attached = List.copyOf(event.getCapabilities().values());
        }
        for (ICapabilityProvider provider : attached) {
            LazyOptional<T> found = provider.getCapability(cap, side);
            if (found.isPresent())
                return found;
        }
        return LazyOptional.empty();
    }
}
