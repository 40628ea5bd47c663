package com.sap.ve;

/** Stand-in for the SAP VE viewer's client callbacks: the step event kinds only. */
public final class DVLClient {
    private DVLClient() {
    }

    public enum DVLSTEPEVENT {
        STARTED, FINISHED, SWITCHED
    }
}
