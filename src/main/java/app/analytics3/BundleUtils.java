/*
 * Copies analytics event data into Android Bundles and back. putParams writes each string pair
 * from a map, or from an event's params, as a string extra. putScreenName and putSourceName store
 * an event's name under fixed keys, and toParamsMap flattens a Bundle into a string map that keeps
 * insertion order. The getClass() calls on arguments throw NullPointerException when an argument
 * is null.
 */
package app.analytics3;

import android.os.Bundle;

import com.galvelio.mobile.utils.BehaviorEvent;

import kotlin.Pair;

import kotlin.collections.MapsKt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public abstract class BundleUtils {
    public static final void putParams(Bundle bundle, Map<String, String> map) {
        bundle.getClass();
        map.getClass();
        for (Pair pair : MapsKt.toList(map)) {
            bundle.putString((String) pair.getFirst(), (String) pair.getSecond());
        }
    }

    public static final void putScreenName(Bundle bundle, BehaviorEvent behaviorEvent) {
        bundle.getClass();
        behaviorEvent.getClass();
        bundle.putString("screen_name", behaviorEvent.getName());
    }

    public static final void putSourceName(Bundle bundle, BehaviorEvent behaviorEvent) {
        bundle.getClass();
        // Unlike putScreenName, a null event or a null name is tolerated here and simply leaves
        // the bundle unchanged.
        if (behaviorEvent != null) {
            String name = behaviorEvent.getName();
            if (name != null) {
                bundle.putString("source", name);
            }
        }
    }

    public static final Map<String, String> toParamsMap(Bundle bundle) {
        bundle.getClass();
        Map<String, String> linkedHashMap = new LinkedHashMap<>();
        Set<String> keySet = bundle.keySet();
        keySet.getClass();
        for (String key : keySet) {
            // String.valueOf turns a null value into the text "null" and any other value into its
            // toString form.
            linkedHashMap.put(key, String.valueOf(bundle.get(key)));
        }
        return linkedHashMap;
    }

    public static final void putParams(Bundle bundle, BehaviorEvent behaviorEvent) {
        bundle.getClass();
        behaviorEvent.getClass();
        putParams(bundle, behaviorEvent.getParams());
    }
}
