// Stand-in for Forge's FMLJavaModLoadingContext
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.api.IEventBus;

public final class FMLJavaModLoadingContext {
    public static IEventBus modBus;
    private static final FMLJavaModLoadingContext INSTANCE = new FMLJavaModLoadingContext();

    public static FMLJavaModLoadingContext get() { return INSTANCE; }

    /**
     * Null until ModLoader.load sets modBus; Forge gives each mod its own bus.
     */
    public IEventBus getModEventBus() { return modBus; }
}
