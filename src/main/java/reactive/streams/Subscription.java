/*
 * Handle a consumer uses to request n more items or to cancel.
 */
package reactive.streams;

public interface Subscription {
    void request(long n);
    void cancel();
}
