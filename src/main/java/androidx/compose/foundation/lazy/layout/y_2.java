/*
 * Exposes key and type callbacks, which z_2 invokes with an interval-local index.
 */
package androidx.compose.foundation.lazy.layout;

import functions.BundleCallback;

public interface y_2 {
    BundleCallback getKey();

    BundleCallback getType();
}
