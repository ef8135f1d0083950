package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBindingBase extends ViewDataBinding {
    public final FrameLayout frameLayout;
    public final RecyclerView recyclerView;

    protected ListBindingBase(Object bindingComponent, View root, int localFieldCount, FrameLayout frameLayout, RecyclerView recyclerView, RelativeLayout listContainer) {
        super(bindingComponent, root, localFieldCount);
        this.frameLayout = frameLayout;
        this.recyclerView = recyclerView;
    }
}
