/*
 * Maps a global item index to the interval that holds it, then asks that interval's y_2 value for
 * a key or content type at the local index. Subclasses supply getIntervals, which is cast to w2_2
 * for lookup and size.
 */
package androidx.compose.foundation.lazy.layout;

import functions.BundleCallback;

public abstract class z_2 {
    public final Object getContentType(int index) {
        k_2 intervalForGlobalIndex = ((w2_2) getIntervals()).get(index);
        k_2 lazyLayoutInterval = intervalForGlobalIndex;
        // The local index is the global index minus the interval start; for example, index 13 in
        // an interval starting at 10 gives 3.
        int startIndex = index - lazyLayoutInterval.getStartIndex();
        return ((y_2) intervalForGlobalIndex.getValue()).getType().invoke(Integer.valueOf(startIndex));
    }

    public abstract l_2 getIntervals();

    public final Object getKey(int index) {
        k_2 intervalForGlobalIndex = ((w2_2) getIntervals()).get(index);
        k_2 lazyLayoutInterval = intervalForGlobalIndex;
        int startIndex = index - lazyLayoutInterval.getStartIndex();
        BundleCallback key = ((y_2) intervalForGlobalIndex.getValue()).getKey();
        Object objInvoke = key != null ? key.invoke(Integer.valueOf(startIndex)) : null;
        // Uses a default key built from the global index when the interval has no key callback or
        // the callback returns null.
        return objInvoke == null ? v2_2.getDefaultLazyLayoutKey(index) : objInvoke;
    }

    public final int getItemCount() {
        return ((w2_2) getIntervals()).getSize();
    }
}
