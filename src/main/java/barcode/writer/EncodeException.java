package barcode.writer;

/**
 * Indicates that an error occurred during barcode encoding.
 */
public final class EncodeException extends Exception {

  public EncodeException() {}

  public EncodeException(String message) {
    super(message);
  }

  /**
   * The message becomes the cause's toString, or stays null when the cause is null.
   */
  public EncodeException(Throwable cause) {
    super(cause);
  }
}
