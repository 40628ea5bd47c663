/*
 * Consumer callbacks for receiving a Subscription, items, an error or completion.
 */
package reactive.streams;

public interface Subscriber {
    void onSubscribe(Subscription subscription);
    void onNext(Object item);
    void onError(Throwable error);
    void onComplete();
}
