package app.query2;

import app.functions.BundleCallback;

import app.sqlitedriver.Deferred;

import java.util.List;

/**
 * A query that can be executed which returns a collection of its selected rows.
 */
public abstract class ExecutableQuery {
    public final BundleCallback mapper;

    public ExecutableQuery(BundleCallback mapper) {
        this.mapper = mapper;
    }

    /**
     * Execute the wrapped statement and map the result to a [List].
     */
    public final List<Object> executeAsList() {
        // Runs with a ListMapper over this query and unwraps the Deferred result.
        return (List)this.<List<Object>>execute(new ListMapper(this)).getValue();
    }

    /**
     * Execute the wrapped statement and map the result to a single value or null.
     */
    public final Object executeAsOneOrNull() {
        return execute(new SingleValueMapper(this)).getValue();
    }

    public final BundleCallback getMapper() {
        return this.mapper;
    }

    /**
     * Subclasses run the statement and apply the given mapper to the result.
     */
    public abstract <R> Deferred execute(BundleCallback mapper);
}
