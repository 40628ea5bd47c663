/*
 * Turns a status into a bracketed tag, matching DRAFT or TEST without regard to case. For example,
 * "draft" gives "[DRAFT]", and any other value, including null, gives an empty string.
 */
package app.util4;

import kotlin.text.StringsKt;

public final class StatusFormatter {
    public static final StatusFormatter INSTANCE = new StatusFormatter();

    public final String getStatus(String status) {
        return StringsKt.equals(status, "DRAFT", true) ? "[DRAFT]" : StringsKt.equals(status, "TEST", true) ? "[TEST]" : "";
    }
}
