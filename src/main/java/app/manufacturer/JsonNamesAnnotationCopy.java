/*
 * Runtime JsonNames annotation instance with the same behaviour as JsonNamesAnnotation: it keeps
 * the given names array, reports JsonNames as its annotation type, compares equal to any JsonNames
 * with matching names and hashes by XOR of the array hash with the same fixed constant.
 */
package app.manufacturer;

import a60.JsonNames;

import java.util.Arrays;

public final class JsonNamesAnnotationCopy implements JsonNames {
    public final String[] nameValues;

    public JsonNamesAnnotationCopy(String[] nameValues) {
        this.nameValues = nameValues;
    }

    @Override
    public final Class annotationType() {
        return JsonNames.class;
    }

    @Override
    public final boolean equals(Object other) {
        // A JsonNamesAnnotation with the same names also compares equal, since only the names
        // arrays are checked.
        if (!(other instanceof JsonNames))
            return false;

        else {
            return Arrays.equals(this.names(), ((JsonNames) other).names());
        }
    }

    @Override
    public final int hashCode() {
        int namesHash = Arrays.hashCode(this.nameValues);
        return 0x17afccb8 ^ namesHash;
    }

    @Override
    public final String[] names() {
        return this.nameValues;
    }

    @Override
    public final String toString() {
        return "@kotlinx.serialization.json.JsonNames(names=" + Arrays.toString(this.nameValues) + ")";
    }
}
