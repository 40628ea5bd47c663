/*
 * Runtime exception that keeps its message and optional cause in its own public fields and returns
 * those from getMessage and getCause.
 */
package app.error;

public final class ApiException extends RuntimeException {
  public final Throwable cause;
  public final String message;

  public ApiException(String message, Throwable cause) {
    super(message, cause);
    this.message = message;
    this.cause = cause;
  }

  @Override
  public Throwable getCause() {
    return this.cause;
  }

  @Override
  public String getMessage() {
    return this.message;
  }

  /**
   * Message-only form; the cause is stored as null.
   */
  public ApiException(String message) {
    this(message, null);
  }
}
