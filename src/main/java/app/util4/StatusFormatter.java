package app.util4;

import kotlin.text.StringsKt;

public final class StatusFormatter {
    public static final StatusFormatter INSTANCE = new StatusFormatter();

    /**
     * The comparison ignores case, so "draft" gives "[DRAFT]". Any other value, including null,
     * gives an empty string.
     */
    public final String getStatus(String str) {
        return StringsKt.equals(str, "DRAFT", true) ? "[DRAFT]" : StringsKt.equals(str, "TEST", true) ? "[TEST]" : "";
    }
}
