/*
 * Pairs a data value of any type with an int docs type; DocsType lists the kinds of docs and turns
 * each kind into an int through viewType.
 */
package com.galvelio.mobile.model.entities;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public final class Docs<T> {
    public final T data;
    public final int docsType;

    public enum DocsType {
        PDF,
        VIDEO,
        CAMERA,
        RECEIPT;

        private static final EnumEntries<DocsType> $ENTRIES = EnumEntriesKt.enumEntries(values());

        public static EnumEntries<DocsType> getEntries() {
            return $ENTRIES;
        }

        /**
         * Returns the ordinal, so PDF gives 0 and RECEIPT gives 3; reordering the constants
         * changes these view types.
         */
        public final int viewType() {
            return ordinal();
        }
    }

    public Docs(T data, int docsType) {
        this.data = data;
        this.docsType = docsType;
    }
}
