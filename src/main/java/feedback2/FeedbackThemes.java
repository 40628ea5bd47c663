/*
 * Returns every FeedbackTheme entry except the last, in declaration order, as a new list; four
 * entries give the first three.
 */
package feedback2;

import kotlin.collections.CollectionsKt;

import java.util.List;

public abstract class FeedbackThemes {
    public static List<FeedbackTheme> getFeedbackThemes() {
        return CollectionsKt.toList(
                CollectionsKt.<FeedbackTheme>dropLast(FeedbackTheme.getEntries(), 1)
        );
    }
}
