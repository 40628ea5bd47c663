package app.query2;

import app.functions.BundleCallback;

/**
 * A query that can have a listener added and removed, to be notified when the result changes.
 */
public abstract class ListenableQuery extends ExecutableQuery {

    /**
     * Subclasses decide which changes reach the listener; DriverQuery registers it per table name.
     */
    public abstract void addListener(QueryListener listener);

    public abstract void removeListener(QueryListener listener);

    public ListenableQuery(BundleCallback mapper) {
        super(mapper);
    }
}
