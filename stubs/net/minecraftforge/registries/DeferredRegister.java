// Stand-in of Forge's DeferredRegister (Forge 47), for running the mod outside the game.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;

public class DeferredRegister<T> {
    private final IForgeRegistry<T> registry;
    private final String modid;
    private final List<RegistryObject<T>> entries = new ArrayList<>();

    private DeferredRegister(IForgeRegistry<T> registry, String modid) {
        this.registry = registry;
        this.modid = modid;
    }

    public static <T> DeferredRegister<T> create(IForgeRegistry<T> registry, String modid) {
        return new DeferredRegister<>(registry, modid);
    }

    @SuppressWarnings("unchecked")
    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
        // A duplicate name is accepted here and fails only when the entries are created, where
        // Forge throws at once.
        RegistryObject<I> obj = new RegistryObject<>(new ResourceLocation(modid, name), supplier);
        entries.add((RegistryObject<T>) obj);
        return obj;
    }

    /** The entries are created when the bus fires the registry event. */
    public void register(IEventBus bus) {
        bus.addListener(RegisterEvent.class, e -> entries.forEach(o -> o.create(registry)));
    }

    public Collection<RegistryObject<T>> getEntries() { return entries; }
}
