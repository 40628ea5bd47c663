/*
 * Supplies one boolean launch flag from a MyStuffRemovalDialog's argument bundle, chosen by kind,
 * each time invoke runs. It returns null when the dialog has no arguments. It returns false when
 * the bundle lacks the key.
 */
package app.mystuff.removal;

import android.os.BaseBundle;

import functions.Factory;

public final class ArgumentFlagSupplier implements Factory {
    public final int kind;
    public final MyStuffRemovalDialog fragment;

    public ArgumentFlagSupplier(MyStuffRemovalDialog fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // kind 0 reads the offline mode flag, any other kind the roaming-only removal flag
        switch (this.kind) {
            case 0:
                BaseBundle arguments = this.fragment.getArguments();
                // Null here is distinct from FALSE: callers can tell "no arguments at all" from
                // "flag unset".
                if (arguments == null) {
                    return null;
                }
                return Boolean.valueOf(arguments.getBoolean("ARG_OFFLINE_MODE", false));
            default:
                BaseBundle arguments2 = this.fragment.getArguments();
                if (arguments2 == null) {
                    return null;
                }
                return Boolean.valueOf(arguments2.getBoolean("SHOULD_REMOVE_ONLY_FROM_ROAMING", false));
        }
    }
}
