package app.crashreport;

/**
 * Another name callers use for the app's logger (BiltLogger2), which BiltLogger implements.
 */
public interface BiltLoggerImpl extends BiltLogger2 {
}
