/*
 * Builds strings such as Name{a=1, b=null} from the wrapped object's simple class name and
 * name=value pairs in the order they were added.
 */
package app.playservices.client;

import java.util.ArrayList;

public final class ToStringHelper
{
    public final Object instance;
    public final ArrayList valueStrings;

    public ToStringHelper(Object object) {
        BrandsViewModel2.checkNotNull(object);
        this.instance = object;
        this.valueStrings = new ArrayList();
    }

    public final ToStringHelper add(String str, Object obj) {
        BrandsViewModel2.checkNotNull(str);
        // String.valueOf renders a null value as "null"; the capacity is the name length, one for
        // '=', and the value length.
        StringBuilder stringBuilder = new StringBuilder((str.length() + 1) + String.valueOf(obj).length());
        stringBuilder.append(str);
        stringBuilder.append("=");
        stringBuilder.append(String.valueOf(obj));
        this.valueStrings.add(stringBuilder.toString());
        return this;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder(100);
        stringBuilder.append(this.instance.getClass().getSimpleName()).append('{');
        int size = this.valueStrings.size();
        for (int i = 0; i < size; i++) {
            stringBuilder.append((String) this.valueStrings.get(i));
            // The separator goes only between entries, so a helper with no entries gives Name{}.
            if (i < size - 1) {
                stringBuilder.append(", ");
            }
        }
        return stringBuilder.append('}').toString();
    }
}
