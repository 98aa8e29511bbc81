// Stand-in for Forge's FMLCommonSetupEvent: common setup, fired on the MOD bus after registries are filled.
package net.minecraftforge.fml.event.lifecycle;

public class FMLCommonSetupEvent extends ParallelDispatchEvent {
}
