/*
 * LiveData observer that passes each new load status to a list adapter's setState, which redraws
 * the list so the state cell matches.
 */
package callbacks;

import androidx.lifecycle.Observer;

import com.wallcore.core.Status;

import base.BaseListAdapter;

public class StatusObserver implements Observer<Status> {

    public final BaseListAdapter<?> adapter;

    public StatusObserver(BaseListAdapter<?> adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onChanged(Status status) {
        adapter.setState(status);
    }
}
