package app.crashreport;

public abstract class BiltLoggers {

    /** The same shared logger, as a field for callers that read it as a property. */
    public static final BiltLogger biltLogger = BiltLogger.INSTANCE;

    /**
     * Always returns the single shared BiltLogger instance, which callers cast back to BiltLogger.
     */
    public static BiltLogger2 getBiltLogger() {
        return BiltLogger.INSTANCE;
    }
}
