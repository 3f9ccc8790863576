/*
 * Handle through which a subscriber requests n items or cancels.
 */
package app.rx;

public interface Subscription {

    void request(long n);

    void cancel();
}
