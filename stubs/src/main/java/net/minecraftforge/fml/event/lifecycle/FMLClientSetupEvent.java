// Stand-in for Forge's FMLClientSetupEvent: client setup (renderers, screens, keys), fired on the MOD bus.
package net.minecraftforge.fml.event.lifecycle;

public class FMLClientSetupEvent extends ParallelDispatchEvent {
}
