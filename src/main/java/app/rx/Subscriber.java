/*
 * Receives a Subscription, untyped items, then completion or an error.
 */
package app.rx;

public interface Subscriber {

    void onSubscribe(Subscription s);

    void onNext(Object t);

    void onComplete();

    void onError(Throwable e);
}
