package docs;

import i10.Unit;

import z10.Function0;
import z10.Function1;

/**
 * Zero-argument callback that hands the stored CameraState to onClick and returns Unit.
 */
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
