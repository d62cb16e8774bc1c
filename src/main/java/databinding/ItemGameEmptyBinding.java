/*
 * Binding for the empty game cell; a root view that is not a Button makes the cast throw.
 */
package databinding;

import android.view.View;
import android.widget.Button;

public class ItemGameEmptyBinding extends LayoutBinding {

    public final Button button;

    public ItemGameEmptyBinding(View root) {
        super(root);
        button = (Button) root;
    }
}
