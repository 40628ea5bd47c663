package app.download4;

/**
 * The server connection: the API host (the KEY_URL_HOST preference, or the production default),
 * whether the device is online, and the legacy API calls made through it.
 * Bound in Koin to {@link ConnectivityMonitorImpl}.
 */
public interface ConnectorService {
    String getUrlHost();

    boolean isConnected();

    /** Drops cached clients so the next call is built against the current host. */
    void clearInstance();
}
