/*
 * Wraps one fixed value as a no-argument Kotlin function; every invoke returns that same stored
 * reference.
 */
package app.notifications.details;

import androidx.fragment.app.q0_2;

import kotlin.jvm.functions.Function0;

public final class FragmentManagerProvider implements Function0 {
    public final q0_2 value;

    public FragmentManagerProvider(q0_2 value) {
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final q0_2 invoke() {
        return value;
    }
}
