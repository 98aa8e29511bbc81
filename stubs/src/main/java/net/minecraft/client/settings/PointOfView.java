// Stand-in for Minecraft 1.16.5's PointOfView: first person, third person back or front (mirrored).
package net.minecraft.client.settings;

public enum PointOfView {
    FIRST_PERSON(true, false),
    THIRD_PERSON_BACK(false, false);

    private final boolean firstPerson;
    private final boolean mirrored;

    PointOfView(boolean firstPerson, boolean mirrored) {
        this.firstPerson = firstPerson;
        this.mirrored = mirrored;
    }

    public boolean func_243192_a() {
        return firstPerson;
    }

    public boolean func_243193_b() {
        return mirrored;
    }
}
