/*
 * Standalone static helpers for number mappings, string building, view inflation, factory
 * registration, key lookups and logging; the class holds no state, so the calls need no particular
 * order.
 */
package app.jobs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.runtime.c0_2;
import androidx.compose.runtime.w6_2;

import com.google.gson.JsonObject;

import app.brands.BrandsViewModel2;
import app.collections.SingletonSets;
import app.compose.ComposeModifier;
import app.definition.Definition;
import app.factory.SingleFactory;
import app.geo.GeoDataService;
import app.keys.Keys;
import app.measurement.MeasurementComponent;
import app.module.FactoryModule;
import app.sqlite.SqliteUtils;

import app.xml.LanguageQualifier;

import java.util.ArrayList;
import java.util.Set;

public abstract class MiscUtils {
    /**
     * Integer.hashCode(i) is i itself, so this is (i + i2) * i3 with wrapping overflow; (2, 3, 5)
     * gives 25.
     */
    public static int hashCombine(int i, int i2, int i3) {
        return (Integer.hashCode(i) + i2) * i3;
    }

    /**
     * The getClass call makes a null inflated view fail here with NullPointerException instead of
     * later.
     */
    public static View inflateView(ViewGroup viewGroup, int i, ViewGroup viewGroup2, boolean z) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(i, viewGroup2, z);
        view.getClass();
        return view;
    }

    /**
     * Registers the new factory with the module before returning it, so callers get the indexed
     * instance.
     */
    public static SingleFactory indexPrimary(Definition definition, FactoryModule module) {
        SingleFactory factory = new SingleFactory(definition);
        module.indexPrimaryType(factory);
        return factory;
    }

    /**
     * Levels 1 to 4 pass through unchanged; any other value reaches throw null, which raises
     * NullPointerException.
     */
    public static int normalizeLevel(int level) {
        if (level != 1) {
            if (level != 2) {
                if (level != 3) {
                    if (level != 4) {
                        throw null;
                    }
                    return 4;
                }
                return 3;
            }
            return 2;
        }
        return 1;
    }

    /**
     * Exponents 1 to 6 map to 100 down to 0.001, dividing by ten per step, so 3 gives 1.0; other
     * values raise NullPointerException.
     */
    public static float scaleForExponent(int exponent) {
        switch (exponent) {
            case 1:
                return 100.0f;
            case 2:
                return 10.0f;
            case 3:
                return 1.0f;
            case 4:
                return 0.1f;
            case 5:
                return 0.01f;
            case 6:
                return 0.001f;
            default:
                throw null;
        }
    }

    /**
     * A GeoDataService is built and returned only if the SqliteUtils call returns normally.
     */
    public static GeoDataService sqliteError(int code, String message) {
        SqliteUtils.throwSQLiteException(code, message);
        return new GeoDataService();
    }

    /**
     * The result of set_impl is ignored; the method always returns value, boxed.
     */
    public static Integer setModifierValue(BrandsViewModel2 viewModel, c0_2 state, ComposeModifier modifier, int value) {
        w6_2.set_impl(state, modifier, viewModel.getSetModifier());
        return value;
    }

    /**
     * Counts back from the end: index 1 is the last element, and index 0 reads at size and throws
     * IndexOutOfBoundsException.
     */
    public static Object getFromEnd(ArrayList list, int index) {
        return list.get(list.size() - index);
    }

    /**
     * Argument roles are crossed: end characters are cut from the front and start characters from
     * the back, so (1, 2, "abcdef") yields "cde".
     */
    public static String trimEnds(int start, int end, String string) {
        return string.substring(end, string.length() - start);
    }

    public static String concatWithNumbers(int n1, int n2, String prefix, String separator) {
        return new StringBuilder(prefix).append(n1).append(separator).append(n2).toString();
    }

    /**
     * Mutates the caller's builder and returns its whole text, not only the appended part.
     */
    public static String appendPair(int value, String label, StringBuilder builder) {
        builder.append(label);
        builder.append(value);
        return builder.toString();
    }

    public static String concatLong(long value, String prefix) {
        return new StringBuilder(prefix).append(value).toString();
    }

    public static String concatObject(Object obj, String prefix) {
        return new StringBuilder(prefix).append(obj).toString().toString();
    }

    /**
     * The order is str, prefix, value despite the names; ("a", 'c', "b") yields "abc".
     */
    public static String concatChar(String str, char value, String prefix) {
        return new StringBuilder(str).append(prefix).append(value).toString();
    }

    public static String concatLongWrapped(String str, long value, String suffix) {
        return new StringBuilder(str).append(value).append(suffix).toString();
    }

    public static String appendAll(StringBuilder builder, String s1, String s2, String s3, String s4) {
        builder.append(s1);
        builder.append(s2);
        builder.append(s3);
        builder.append(s4);
        return builder.toString();
    }

    /**
     * Returns the unfinished builder so callers can keep appending.
     */
    public static StringBuilder buildString(int value, String prefix, String suffix1, String suffix2, String suffix3) {
        return new StringBuilder(prefix).append(value).append(suffix1).append(suffix2).append(suffix3);
    }

    public static StringBuilder buildLong(String str, long value, String suffix) {
        return new StringBuilder(str).append(value).append(suffix);
    }

    public static StringBuilder buildStrings(String str, String s1, String s2, String s3, String s4) {
        return new StringBuilder(str).append(s1).append(s2).append(s3).append(s4);
    }

    public static Set singletonSet(String tag) {
        return SingletonSets.setOf(new LanguageQualifier(tag));
    }

    /**
     * Looks up all five keys in order and discards the results; a throw stops the remaining
     * lookups.
     */
    public static void requireKeys(int i1, int i2, int i3, int i4, int i5) {
        Keys.Key(i1);
        Keys.Key(i2);
        Keys.Key(i3);
        Keys.Key(i4);
        Keys.Key(i5);
    }

    /**
     * Unboxing first makes a null Long throw NullPointerException before the JSON object is
     * changed.
     */
    public static void addLongProperty(Long value, JsonObject jsonObject, String name) {
        jsonObject.addProperty(name, Long.valueOf(value.longValue()));
    }

    /**
     * Error and warning logging share the zzaV chain and differ only in the zze versus zzb step.
     */
    public static void logError(MeasurementComponent logger, String msg) {
        logger.zzaV().zze().zza(msg);
    }

    public static void logWarning(MeasurementComponent logger, String msg) {
        logger.zzaV().zzb().zza(msg);
    }

    /**
     * Unknown stages return the four-letter string "null", not a null reference.
     */
    public static String stageName(int stage) {
        switch (stage) {
            case 1:
                return "INITIALIZE";
            case 2:
                return "RESOURCE_CACHE";
            case 3:
                return "DATA_CACHE";
            case 4:
                return "SOURCE";
            case 5:
                return "ENCODE";
            case 6:
                return "FINISHED";
            default:
                return "null";
        }
    }
}
