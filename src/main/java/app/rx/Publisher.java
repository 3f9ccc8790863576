/*
 * Source contract with one method that registers a Subscriber.
 */
package app.rx;

public interface Publisher {

    void subscribe(Subscriber s);
}
