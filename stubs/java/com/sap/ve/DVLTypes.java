package com.sap.ve;

/**
 * Stand-in for the SAP Visual Enterprise viewer's result codes and options (the native viewer is
 * not served by any registry). Only the members the app calls.
 */
public final class DVLTypes {
    private DVLTypes() {
    }

    public enum DVLRESULT {
        OK(0), FAIL(-1), FILENOTFOUND(-2), BADFORMAT(-3), ACCESSDENIED(-4), WRONGVERSION(-5),
        OUTOFMEMORY(-6), ENCRYPTED(-7), INTERRUPTED(-8), NOTFOUND(-9), BADARG(-10);

        private final int code;

        DVLRESULT(int code) {
            this.code = code;
        }

        public int toInt() {
            return code;
        }

        public boolean Succeeded() {
            return code >= 0;
        }

        public boolean Failed() {
            return code < 0;
        }

        public static DVLRESULT fromInt(int code) {
            for (DVLRESULT r : values()) if (r.code == code) return r;
            return FAIL;
        }
    }

    public enum DVLRENDEROPTION {
        SHOW_DEBUG_INFO, SHOW_BACKFACING, SHOW_SHADOW, AMBIENT_OCCLUSION, CAMERA_ROTATION_MODE_ORBIT
    }

    public enum DVLRENDEROPTIONF {
        DPI
    }

    public enum DVLPARTSLISTTYPE {
        ALL, VISIBLE, CONSUMED_BY_STEP
    }

    public enum DVLPARTSLISTSORT {
        NAME_ASCENDING, NAME_DESCENDING, COUNT_ASCENDING, COUNT_DESCENDING
    }
}
