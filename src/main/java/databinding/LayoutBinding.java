/*
 * Minimal ViewDataBinding base that tags the root view with this binding and turns every generated
 * hook into a no-op. Subclasses therefore only look up their views and override the hooks they
 * need.
 */
package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Base of the bindings written by hand, as no data binding compiler runs here. */
public class LayoutBinding extends ViewDataBinding {

    public LayoutBinding(View root) {
        super((Object) null, root, 0);
        // Stores this binding on the root view so a later DataBindingUtil lookup of that view
        // returns it.
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
