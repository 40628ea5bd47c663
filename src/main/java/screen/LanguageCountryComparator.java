/*
 * Sorts LanguageItem objects in ascending order of their language-country code. compareValues
 * places null codes before non-null ones instead of throwing.
 */
package screen;

import java.util.Comparator;

import app.ui.LanguageItem;

import kotlin.comparisons.ComparisonsKt;

public final class LanguageCountryComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(((LanguageItem) obj).getLanguageCountryCode(), ((LanguageItem) obj2).getLanguageCountryCode());
    }
}
