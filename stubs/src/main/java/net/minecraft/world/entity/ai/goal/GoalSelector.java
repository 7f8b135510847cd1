// Stand-in for Minecraft's GoalSelector (host not available here): each tick stops goals that can't continue, starts usable goals whose flags are free or held by a lower-priority goal, then ticks the running ones.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class GoalSelector {
    private static final class Wrapped {
        final int priority;
        final Goal goal;
        boolean running;

        Wrapped(int priority, Goal goal) {
            this.priority = priority;
            this.goal = goal;
        }
    }

    private final List<Wrapped> goals = new ArrayList<>();
    private final Map<Goal.Flag, Wrapped> locks = new EnumMap<>(Goal.Flag.class);

    /** addGoal */
    public void m_25352_(int priority, Goal goal) {
        // The same goal added twice stays twice here, where Minecraft's set drops the repeat.
        goals.add(new Wrapped(priority, goal));
        goals.sort(Comparator.comparingInt(w -> w.priority));
    }

    /** Host side: the goals running now. */
    public List<Goal> running() {
        return goals.stream().filter(w -> w.running).map(w -> w.goal).toList();
    }

    private void stop(Wrapped w) {
        w.running = false;
        w.goal.m_8041_();
        locks.values().removeIf(l -> l == w);
    }

    /** tick */
    public void m_25373_() {
        // Selects goals every tick here, where Minecraft selects new goals only every other tick.
        for (Wrapped w : goals)
            if (w.running && !w.goal.m_8045_())
                stop(w);
        for (Wrapped w : goals) {
            if (w.running)
                continue;
            boolean free = w.goal.m_7684_().stream().allMatch(f -> {
                Wrapped holder = locks.get(f);
                return holder == null || holder.priority > w.priority && holder.goal.m_6767_();
            });
            if (!free || !w.goal.m_8036_())
                continue;
            for (Goal.Flag f : w.goal.m_7684_()) {
                Wrapped holder = locks.get(f);
                if (holder != null)
                    stop(holder);
                locks.put(f, w);
            }
            w.running = true;
            w.goal.m_8056_();
        }
        for (Wrapped w : goals)
            if (w.running)
                w.goal.m_8037_();
    }
}
