// Stand-in for Minecraft 1.16.5's CompoundNBT: named values (numbers, strings, UUIDs, nested tags); missing or mistyped keys read as 0 / "" / empty.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import javax.annotation.Nullable;

public class CompoundNBT implements INBT {
    private final Map<String, Object> values = new HashMap<>();

    public boolean func_74764_b(String key) { return values.containsKey(key); }

    @Nullable
    public INBT func_218657_a(String key, INBT tag) {
        Object old = values.put(key, tag);
        return old instanceof INBT ? (INBT) old : null;
    }

    public void func_74768_a(String key, int value) { values.put(key, value); }

    public void func_74772_a(String key, long value) { values.put(key, value); }

    public void func_74776_a(String key, float value) { values.put(key, value); }

    public void func_74780_a(String key, double value) { values.put(key, value); }

    public void func_74757_a(String key, boolean value) { values.put(key, (byte) (value ? 1 : 0)); }

    public void func_74778_a(String key, String value) { values.put(key, value); }

    /**
     * Stores the UUID object itself; the game stores it as a four-int array tag.
     */
    public void func_186854_a(String key, UUID value) { values.put(key, value); }

    private Number number(String key) {
        Object o = values.get(key);
        return o instanceof Number ? (Number) o : 0;
    }

    public byte func_74771_c(String key) { return number(key).byteValue(); }

    public int func_74762_e(String key) { return number(key).intValue(); }

    public long func_74763_f(String key) { return number(key).longValue(); }

    public float func_74760_g(String key) { return number(key).floatValue(); }

    public double func_74769_h(String key) { return number(key).doubleValue(); }

    public boolean func_74767_n(String key) { return func_74771_c(key) != 0; }

    public String func_74779_i(String key) {
        Object o = values.get(key);
        return o instanceof String ? (String) o : "";
    }

    public boolean func_186855_b(String key) { return values.get(key) instanceof UUID; }

    public UUID func_186857_a(String key) { return (UUID) values.get(key); }

    public CompoundNBT func_74775_l(String key) {
        Object o = values.get(key);
        return o instanceof CompoundNBT ? (CompoundNBT) o : new CompoundNBT();
    }

    /** The list under the key; type 10 asks for a list of compounds. */
    public ListNBT func_150295_c(String key, int type) {
        Object o = values.get(key);
        if (!(o instanceof ListNBT)) return new ListNBT();
        ListNBT list = (ListNBT) o;
        // Only type 10 is checked, against the first element; the game returns an empty list
        // whenever a nonempty list's element type differs from the one asked for.
        return type != 10 || list.isEmpty() || list.get(0) instanceof CompoundNBT ? list : new ListNBT();
    }

    @Override
    public String toString() { return values.toString(); }
}
