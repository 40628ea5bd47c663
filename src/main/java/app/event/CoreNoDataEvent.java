package app.event;

/**
 * A one-shot event of the core events (no data), apart from OneShotAction; the download dialog
 * fetches its product again on it.
 */
public class CoreNoDataEvent extends OneShotHandler {
}
