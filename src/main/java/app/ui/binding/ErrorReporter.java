package app.ui.binding;

/** Reports a view that a binding needs and its layout lacks, as generated view bindings do. */
public final class ErrorReporter {
  private ErrorReporter() {
  }

  public static void report(String message) {
    throw new NullPointerException(message);
  }

  public static void fail(String message) {
    throw new NullPointerException(message);
  }
}
