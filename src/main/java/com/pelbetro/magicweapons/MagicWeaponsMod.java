/*
 * Registers the mod's content with the mod event bus when the loader constructs this @Mod class,
 * and defines one creative tab. The constructor calls ModNetwork.register() first. It then hands
 * each DeferredRegister from ModBlocks, ModBlockEntities, ModMenus, ModRecipes and ModItems to the
 * bus, with the tab register last. The tab's icon and contents are lambdas that reach ModItems
 * only when invoked, not while this class loads.
 */
package com.pelbetro.magicweapons;

import com.pelbetro.magicweapons.block.ModBlocks;
import com.pelbetro.magicweapons.blockentity.ModBlockEntities;
import com.pelbetro.magicweapons.crafting.ModRecipes;
import com.pelbetro.magicweapons.item.ModItems;
import com.pelbetro.magicweapons.menu.ModMenus;
import com.pelbetro.magicweapons.network.ModNetwork;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

@Mod(MagicWeaponsMod.MOD_ID)
public class MagicWeaponsMod {

    public static final String MOD_ID = "magicweapons";

    public static final DeferredRegister<CreativeModeTab> CREATIVE_TABS =
            DeferredRegister.create(Registries.f_279569_, MOD_ID);

    /**
     * The translation key comes out as "itemGroup.magicweapons". Because the icon and contents are
     * lambdas, ModItems.MAGIC_CORE.get() and ModItems.addToCreativeTab are not called while the
     * register entry is being declared.
     */
    public static final RegistryObject<CreativeModeTab> MAGIC_WEAPONS_TAB =
            CREATIVE_TABS.register("magic_weapons", () -> CreativeModeTab.builder()
                    .m_257737_(() -> new ItemStack(ModItems.MAGIC_CORE.get()))
                    .m_257941_(Component.m_237115_("itemGroup."+MOD_ID))
                    .m_257501_((params, output) -> ModItems.addToCreativeTab(output))
                    .m_257652_());

    public MagicWeaponsMod() {
        // Every DeferredRegister below is attached to this one bus; an entry whose register is
        // never passed here would never be filled.
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();

        ModNetwork.register();
        ModBlocks.BLOCKS.register(modBus);
        ModBlockEntities.TYPES.register(modBus);
        ModMenus.MENUS.register(modBus);
        ModRecipes.SERIALIZERS.register(modBus);
        ModItems.ITEMS.register(modBus);

        CREATIVE_TABS.register(modBus);
    }
}
