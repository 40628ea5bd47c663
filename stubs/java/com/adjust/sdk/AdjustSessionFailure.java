/* Stand-in for the Adjust SDK (an analytics service the registry does not serve): not rebuilt; it keeps only what the app's callers read, sends and records nothing. */
package com.adjust.sdk;

public class AdjustSessionFailure {
    public String message;
    public String timestamp;
    public String adid;
    public boolean willRetry;

    @Override
    public String toString() { return "Session Failure msg:" + message + " time:" + timestamp + " adid:" + adid + " willRetry:" + willRetry; }
}
