/*
 * Returns an owner's default creation extras when it offers a default factory, otherwise the
 * shared x5.b_2.c value.
 */
package viewmodel;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.t2_2;

import x5.d_2;

public abstract class ViewModelExtensionsKt {
    public static final d_2 defaultExtras(t2_2 owner) {
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            return ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras();
        }
        return x5.b_2.c;
    }
}
