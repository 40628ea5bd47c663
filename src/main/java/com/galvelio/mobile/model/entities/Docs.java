package com.galvelio.mobile.model.entities;

import A9.a_2;
import A9.b_2;

public final class Docs<T> {
    public final T data;
    public final int docsType;

    public enum DocsType {
        PDF,
        VIDEO,
        CAMERA,
        RECEIPT;

        private static final a_2 $ENTRIES = b_2.enumEntries(values());

        public static a_2 getEntries() {
            return $ENTRIES;
        }

        /**
         * The view type is the enum ordinal, so PDF is 0 and RECEIPT is 3. Reordering the
         * constants changes these values.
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
