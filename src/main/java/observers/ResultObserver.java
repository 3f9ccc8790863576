/*
 * Callback that takes a ResultHandle through onSubscribe and values through onNext.
 */
package observers;

import app.coroutines.ResultHandle;

public interface ResultObserver {
    public void onSubscribe(ResultHandle subscription);

    public void onNext(Object t);
}
