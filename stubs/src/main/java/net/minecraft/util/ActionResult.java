// Stand-in for Minecraft 1.16.5's ActionResult: an outcome together with the object (item stack) it leaves.
package net.minecraft.util;

public class ActionResult<T> {
    private final ActionResultType result;
    private final T object;

    public ActionResult(ActionResultType result, T object) {
        this.result = result;
        this.object = object;
    }

    public static <T> ActionResult<T> func_233538_a_(T object, boolean clientSide) {
        return new ActionResult<>(ActionResultType.func_233537_a_(clientSide), object);
    }
}
