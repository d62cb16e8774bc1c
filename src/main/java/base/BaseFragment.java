/*
 * Base for screens that inflate a data-bound layout. onCreate reads the API endpoint from
 * preferences, takes the navigator from the hosting MainActivity and asks the subclass to build
 * its view model, and onCreateView then inflates getLayoutId() into viewDataBinding. Subclasses
 * depend on this order, because createViewModel runs after endpoint is set and before their own
 * onCreate code.
 */
package base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.wallartapps.hdwallgames.MainActivity;

import navigation.Navigator;
import network.ServiceFactory;

public abstract class BaseFragment extends Fragment {

    public String endpoint;
    public Navigator navigator;
    public ViewDataBinding viewDataBinding;

    public abstract BaseViewModel createViewModel();

    public abstract int getLayoutId();

    public String getCategory() {
        // Returns null when the fragment has no arguments or no "category" key.
        return getArguments() == null ? null : getArguments().getString("category");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        endpoint = ServiceFactory.endpoint(requireContext());
        // The host activity is cast, so this fragment must be shown inside MainActivity or a
        // ClassCastException is thrown.
        navigator = ((MainActivity) requireActivity()).navigator;
        // Runs before super.onCreate and after endpoint is set, so a subclass's view model can use
        // the endpoint; the result is discarded here, and subclasses keep the model in their own
        // field.
        createViewModel();
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return viewDataBinding.getRoot();
    }
}
