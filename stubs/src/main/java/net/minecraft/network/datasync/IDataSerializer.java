// Stand-in for Minecraft 1.16.5's IDataSerializer: the kind of value a synced data parameter holds (no network here).
package net.minecraft.network.datasync;

/**
 * No methods in this stub; vanilla serializers also write, read and copy values.
 */
public interface IDataSerializer<T> {
}
