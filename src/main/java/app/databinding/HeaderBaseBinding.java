/*
 * Base binding for a header row. Its constructor receives the row's icon, title, value, subtitle
 * and root layout, and exposes the root layout as a public final field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class HeaderBaseBinding extends ViewDataBinding {
    public final RelativeLayout rootLayout;

    protected HeaderBaseBinding(Object bindingComponent, View root, int localFieldCount, ImageView rowIcon, TextView rowTitle, TextView rowValue, RelativeLayout rootLayout, TextView rowSubtitle) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
    }
}
