/*
 * Runtime instance of the JsonNames annotation, holding alternative JSON names that the serializer
 * attaches to descriptor elements. It follows annotation rules: equality holds against any
 * JsonNames whose names array matches element by element, and the hash XORs the array hash with a
 * fixed constant.
 */
package app.manufacturer;

import a60.JsonNames;

import java.util.Arrays;

public final class JsonNamesAnnotation implements JsonNames {
    public final String[] nameValues;

    public JsonNamesAnnotation(String[] nameValues) {
        this.nameValues = nameValues;
    }

    @Override
    public final Class annotationType() {
        return JsonNames.class;
    }

    @Override
    public final boolean equals(Object other) {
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
        // Returns the stored array itself, not a copy.
        return this.nameValues;
    }

    @Override
    public final String toString() {
        return "@kotlinx.serialization.json.JsonNames(names=" + Arrays.toString(this.nameValues) + ")";
    }
}
