package barcode.writer;

/**
 * Base {@link Exception} that never captures a stack trace.
 */
public abstract class StacklessException extends Exception {

  /** True when running under Maven Surefire. */
  public static final boolean inTestRun =
      System.getProperty("surefire.test.class.path") != null;

  /**
   * Zero-length array that subclasses set as the trace of reused instances.
   */
  public static final StackTraceElement[] EMPTY_TRACE = {};

  /**
   * Skips the stack trace capture.
   */
  @Override
  public final synchronized Throwable fillInStackTrace() {
    return null;
  }
}
