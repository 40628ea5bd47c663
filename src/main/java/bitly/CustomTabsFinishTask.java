/*
 * Runs after the preload delay to tell the correlator the page finished and then clear the
 * connection's stored client.
 */
package bitly;

public final class CustomTabsFinishTask implements Runnable {
  public final CustomTabsConnection connection;

  public CustomTabsFinishTask(CustomTabsConnection connection) {
    this.connection = connection;
  }

  @Override
  public final void run() {
    CustomTabsConnection connection = this.connection;
    connection.correlator.onPageFinished();
    connection.onServiceDisconnected(null);
  }
}
