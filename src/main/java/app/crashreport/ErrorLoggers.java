package app.crashreport;

/**
 * Another name callers use for BiltLoggers, the holder of the shared logger.
 */
public abstract class ErrorLoggers extends BiltLoggers {
}
