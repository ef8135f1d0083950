/*
 * Base binding for a search layout. Its constructor receives the search label, input, results list
 * and root layout, and exposes the root layout as a public final field.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchBaseBinding extends ViewDataBinding {
    public final RelativeLayout rootLayout;

    protected SearchBaseBinding(Object bindingComponent, View root, int localFieldCount, TextView searchLabel, EditText searchInput, RecyclerView resultsList, RelativeLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
    }
}
