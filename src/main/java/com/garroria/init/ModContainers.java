/*
 * Registers the single mount container type under the mod namespace through a deferred register.
 */
package com.garroria.init;

import com.garroria.inventory.MountContainer;

import net.minecraft.inventory.container.ContainerType;
import net.minecraftforge.common.extensions.IForgeContainerType;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class ModContainers {
    public static final DeferredRegister<ContainerType<?>> CONTAINERS = DeferredRegister.create(ForgeRegistries.CONTAINERS, "untamedodyssey");

    /**
     * IForgeContainerType.create lets MountContainer::new also receive the extra buffer data sent
     * when the container opens.
     */
    public static final RegistryObject<ContainerType<MountContainer>> MOUNT_CONTAINER =
            CONTAINERS.register("mount_container", () -> IForgeContainerType.create(MountContainer::new));
}
