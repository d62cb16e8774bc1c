/*
 * View model that keeps one view reference, set by attachView and read back by getView.
 */
package base;

import androidx.lifecycle.ViewModel;

public class BaseViewModel<V> extends ViewModel {

    private V view;

    public void attachView(V view) {
        this.view = view;
    }

    public V getView() {
        return view;
    }
}
