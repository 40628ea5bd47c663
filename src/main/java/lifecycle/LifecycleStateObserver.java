/*
 * Lifecycle observer whose behaviour depends on kind. Kind 0 tracks started and stopped on a
 * StartStopState target. Any other kind disposes an AbstractComposeView's composition on destroy.
 * The target is cast on every event, so it must match the kind.
 */
package lifecycle;

import androidx.compose.ui.platform.AbstractComposeView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleStateObserver implements LifecycleEventObserver {
    public final int kind;
    public final Object target;

    public LifecycleStateObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        switch (this.kind) {
            case 0:
                // Only ON_START and ON_STOP change the flag; other events leave it as it is.
                StartStopState state = (StartStopState) this.target;
                if (event == Lifecycle.Event.ON_START) {
                    state.started = true;
                    return;
                } else if (event == Lifecycle.Event.ON_STOP) {
                    state.started = false;
                    return;
                } else {
                    return;
                }
            default:
                // For the view, events other than ON_DESTROY are ignored.
                AbstractComposeView abstractComposeView = (AbstractComposeView) this.target;
                if (event == Lifecycle.Event.ON_DESTROY) {
                    abstractComposeView.disposeComposition();
                    return;
                }
                return;
        }
    }
}
