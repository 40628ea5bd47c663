/*
 * Returns, on every call, the object given to its constructor, without creating or checking
 * anything.
 */
package app.notifications2;

public final class FragmentActivityProvider implements z10.a_2 {

    public final androidx.fragment.app.q0_2 activity;

    @Override
    public final androidx.fragment.app.q0_2 invoke() {
        return activity;
    }


    public FragmentActivityProvider(androidx.fragment.app.q0_2 activity) {
        this.activity = activity;
    }
}
