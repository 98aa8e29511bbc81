// Stand-in for Minecraft 1.16.5's GoalSelector: runs goals by priority; a running goal holds its flags against lower-priority goals.
package net.minecraft.entity.ai.goal;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class GoalSelector {
    private final List<Entry> goals = new ArrayList<Entry>();
    private final Map<Goal.Flag, Entry> locked = new EnumMap<Goal.Flag, Entry>(Goal.Flag.class);

    public void func_75776_a(int priority, Goal goal) {
        int i = 0;
        while (i < this.goals.size() && this.goals.get(i).priority <= priority) i++;
        this.goals.add(i, new Entry(priority, goal));
    }

    // tick: stop goals that may not continue, start usable ones whose flags are free or held by a lower priority, tick the running.
    public void func_75774_a() {
        for (Entry e : this.goals) {
            if (e.running && !e.goal.func_75253_b()) {
                e.running = false;
                e.goal.func_75251_c();
            }
        }
        for (Iterator<Entry> it = this.locked.values().iterator(); it.hasNext(); ) {
            if (!it.next().running) it.remove();
        }
        for (Entry e : this.goals) {
            if (e.running || !this.flagsFree(e) || !e.goal.func_75250_a()) continue;
            for (Goal.Flag flag : e.goal.flags) {
                Entry holder = this.locked.get(flag);
                if (holder != null && holder.running) {
                    holder.running = false;
                    holder.goal.func_75251_c();
                }
                this.locked.put(flag, e);
            }
            e.running = true;
            e.goal.func_75249_e();
        }
        for (Entry e : this.goals) {
            if (e.running) e.goal.func_75246_d();
        }
    }

    /**
     * Unlike Minecraft, a running goal's isInterruptable is not consulted and no flags can be
     * disabled. A usable goal of higher priority therefore takes the flags.
     */
    private boolean flagsFree(Entry e) {
        for (Goal.Flag flag : e.goal.flags) {
            Entry holder = this.locked.get(flag);
            if (holder != null && holder.running && holder.priority <= e.priority) return false;
        }
        return true;
    }

    static class Entry {
        final int priority;
        final Goal goal;
        boolean running;

        Entry(int priority, Goal goal) {
            this.priority = priority;
            this.goal = goal;
        }
    }
}
