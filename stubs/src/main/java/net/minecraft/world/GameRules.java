// Stand-in for Minecraft 1.16.5's GameRules: boolean rules by name, true unless set otherwise.
package net.minecraft.world;

import java.util.HashMap;
import java.util.Map;

public class GameRules {
    public static final GameRules.RuleKey<GameRules.BooleanValue> field_223601_d = new GameRules.RuleKey<>("doMobSpawning");
    /** Rule values by rule name; a rule that is not here is true. */
    public final Map<String, Boolean> values = new HashMap<>();

    public boolean func_223586_b(GameRules.RuleKey<GameRules.BooleanValue> key) {
        Boolean value = values.get(key.name);
        return value == null || value;
    }

    public static final class RuleKey<T> {
        public final String name;

        public RuleKey(String name) {
            this.name = name;
        }
    }

    public static class BooleanValue {
    }
}
