package data.writer;

/** A {@link Runnable} that does nothing. */
public final class NoopRunnable implements Runnable {
  /**
   * Stands in wherever a Runnable is required but no work is needed.
   */
  @Override
  public void run() {
    // No-op
  }
}
