package app.crashreport;

public abstract class BiltLoggers {

    /**
     * Always returns the single shared BiltLogger instance, which callers cast back to BiltLogger.
     */
    public static BiltLogger2 getBiltLogger() {
        return BiltLogger.INSTANCE;
    }
}
