/*
 * Adapts a no-argument function into a Compose link listener: any click on a link annotation runs
 * the stored action, ignoring which annotation was clicked.
 */
package app.text;

import androidx.compose.ui.text.LinkAnnotation;
import androidx.compose.ui.text.LinkInteractionListener;

import kotlin.jvm.functions.Function0;

public final class ClickActionListener implements LinkInteractionListener {

    public final Function0 action;

    public ClickActionListener(Function0 action) {
        this.action = action;
    }

    @Override
    public final void onClick(LinkAnnotation annotation) {
        action.invoke();
    }
}
