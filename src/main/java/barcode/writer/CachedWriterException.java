package barcode.writer;

/**
 * A shared, stackless exception instance.
 *
 * <p>Intended use pattern:
 * <pre>
 *   if (inputInvalid) throw CachedWriterException.getFormatInstance();
 * </pre>
 */
public final class CachedWriterException extends StacklessException {

  public static final CachedWriterException formatInstance;

  static {
    formatInstance = new CachedWriterException();
    // The shared instance is thrown from many places, so it carries an empty trace.
    formatInstance.setStackTrace(EMPTY_TRACE);
  }

  /**
   * @return the shared instance, or a fresh one when {@code surefire.test.class.path} is set
   */
  public static CachedWriterException getFormatInstance() {
    // Under Surefire each call gets a fresh instance, so tests never share one throwable's state.
    return inTestRun ? new CachedWriterException() : formatInstance;
  }
}
