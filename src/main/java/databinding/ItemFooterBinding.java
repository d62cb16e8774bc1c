/*
 * Binding for the footer layout; its root must itself be a Button or the cast throws.
 */
package databinding;

import android.view.View;
import android.widget.Button;

public class ItemFooterBinding extends LayoutBinding {

    public final Button button;

    public ItemFooterBinding(View root) {
        super(root);
        button = (Button) root;
    }
}
