// Stand-in for Minecraft 1.16.5's ResourceLocation: a namespace:path name.
package net.minecraft.util;

public class ResourceLocation {
    private final String namespace;
    private final String path;

    public ResourceLocation(String namespace, String path) {
        this.namespace = namespace;
        this.path = path;
    }

    public ResourceLocation(String name) {
        int i = name.indexOf(':');
        // Here ":x" gets an empty namespace, where Minecraft uses "minecraft".
        this.namespace = i >= 0 ? name.substring(0, i) : "minecraft";
        this.path = i >= 0 ? name.substring(i + 1) : name;
    }

    public String func_110623_a() { return path; }

    @Override
    public boolean equals(Object o) {
        return o instanceof ResourceLocation && ((ResourceLocation) o).namespace.equals(namespace) && ((ResourceLocation) o).path.equals(path);
    }

    @Override
    public int hashCode() { return 31 * namespace.hashCode() + path.hashCode(); }

    @Override
    public String toString() { return namespace + ":" + path; }
}
