/*
 * Wraps an exception so listeners receive SDK failures in one type.
 */
package bitly;

public final class BitlyError {
  public final Exception exception;

  public BitlyError(Exception exception) {
    this.exception = exception;
  }

  public final Throwable getThrowable() {
    return this.exception;
  }
}
