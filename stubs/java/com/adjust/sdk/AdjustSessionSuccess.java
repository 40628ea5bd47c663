/* Stand-in for the Adjust SDK (an analytics service the registry does not serve): not rebuilt; it keeps only what the app's callers read, sends and records nothing. */
package com.adjust.sdk;

public class AdjustSessionSuccess {
    public String message;
    public String timestamp;
    public String adid;

    @Override
    public String toString() { return "Session Success msg:" + message + " time:" + timestamp + " adid:" + adid; }
}
