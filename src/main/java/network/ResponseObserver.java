/*
 * Single observer base that logs failures; subclasses supply onSuccess and may replace onError, as
 * PagedViewModel does.
 */
package network;

import android.util.Log;

import io.reactivex.rxjava3.observers.DisposableSingleObserver;

public abstract class ResponseObserver<T> extends DisposableSingleObserver<T> {

    @Override
    public void onError(Throwable e) {
        Log.e("ResponseObserver", "Request failed", e);
    }
}
