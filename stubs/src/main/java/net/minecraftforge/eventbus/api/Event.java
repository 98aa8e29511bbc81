// Stand-in for Forge's Event: base of every event posted on an IEventBus, with a cancel flag.
package net.minecraftforge.eventbus.api;

public class Event {
    private boolean canceled;

    public boolean isCanceled() { return canceled; }
}
