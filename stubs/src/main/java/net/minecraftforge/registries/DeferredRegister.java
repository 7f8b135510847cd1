// Stand-in for Forge's DeferredRegister (host not available here): holds suppliers and registers them when its registry's RegisterEvent fires.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;

public class DeferredRegister<T> {
    private final IForgeRegistry<T> registry;
    private final String modid;
    private final Map<RegistryObject<T>, Supplier<? extends T>> entries = new LinkedHashMap<>();
    private boolean attached;

    private DeferredRegister(IForgeRegistry<T> registry, String modid) {
        this.registry = registry;
        this.modid = modid;
    }

    public static <T> DeferredRegister<T> create(IForgeRegistry<T> registry, String modid) {
        return new DeferredRegister<>(registry, modid);
    }

    /**
     * An unknown key throws here, while Forge builds a register for any registry key.
     */
    @SuppressWarnings("unchecked")
    public static <T> DeferredRegister<T> create(ResourceKey<? extends Registry<T>> key, String modid) {
        for (ForgeRegistry<?> r : ForgeRegistry.ALL)
            if ((Object) r.getRegistryKey() == key)
                return new DeferredRegister<>((IForgeRegistry<T>) r, modid);
        throw new IllegalArgumentException("No registry " + key);
    }

    /**
     * Names are not checked for duplicates and entries can still be added after RegisterEvent
     * fired, unlike Forge, which throws in both cases.
     */
    @SuppressWarnings("unchecked")
    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
        RegistryObject<I> ro = RegistryObject.create(new ResourceLocation(modid, name), registry);
        entries.put((RegistryObject<T>) ro, supplier);
        return ro;
    }

    public void register(IEventBus bus) {
        if (attached)
            throw new IllegalStateException("DeferredRegister attached twice: " + registry.getRegistryKey().m_135782_());
        attached = true;
        bus.addListener(EventPriority.NORMAL, false, RegisterEvent.class, event -> {
            if (event.getRegistryKey() == registry.getRegistryKey())
                entries.forEach((ro, supplier) -> registry.register(ro.getId(), supplier.get()));
        });
    }
}
