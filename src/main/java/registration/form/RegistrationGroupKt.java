/*
 * Adds one lazy-list item for each line of a registration group. The line list is read once and
 * its size sets the item count. The content-type, key and item-content objects all share that same
 * list, so a given index means the same line in each.
 */
package registration.form;

import app.norrovik.ContentTypeFunction;

import java.util.List;

public abstract class RegistrationGroupKt {
    public static final void registrationGroup(k0.k0_2 lazyListScope, RegistrationGroupState groupState, z10.o_2 lineContent, z10.l_2 onFieldChange, z10.l_2 onDateChange, z10.l_2 onListChange) {
        ContentTypeFunction contentType = new ContentTypeFunction(28);
        final List<RegistrationLineState> capturedLines = groupState.getLines();
        ((k0.l_2) lazyListScope).items(
                capturedLines.size(),
                new IndexedItemContent(contentType, capturedLines),
                new NullItemKey(capturedLines),
                q1.g_2.composableLambdaInstance(-1091073711, true, new RegistrationGroupItemContent(capturedLines, groupState, lineContent, onFieldChange, onDateChange, onListChange))
        );
    }
}
