/*
 * Adapts a one-argument click callback into a no-argument function by binding its argument at
 * construction. Each invoke passes the stored $receipt to $onClick and returns Unit.
 */
package docs;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ItemClickAction implements Function0 {
    public final Function1 $onClick;
    public final CameraState $receipt;

    public ItemClickAction(Function1 function1, CameraState cameraState) {
        this.$onClick = function1;
        this.$receipt = cameraState;
    }

    public final void invokeClick() {
        this.$onClick.invoke(this.$receipt);
    }

    @Override
    public Object invoke() {
        this.invokeClick();
        return Unit.INSTANCE;
    }
}
