/*
 * Binds a Breakup's title, description, value and value description into four text views.
 * setBreakup, or setVariable with BindingIds.breakup, stores the object, sets dirty bit 0 and
 * requests a rebind; invalidateAll sets bit 1 instead. executeBindings takes and clears the flags
 * under the lock, then, if either bit was set, reads the four strings and writes them to the
 * views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ids.BindingIds;

import com.pelmerex.consumer.bookingpresenter.model.Breakup;

public class BreakupItemBinding extends BreakupItemBaseBinding {
    // views with ids binding
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // bit 0: breakup changed, bit 1: full rebind requested
    private long mDirtyFlags = -1L;

    public BreakupItemBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root layout in slot 0 and the title, subtitle, value and
        // value-description views in slots 1 to 4, in the order the private constructor casts
        // them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private BreakupItemBinding(DataBindingComponent bindingComponent, View root, Object[] objArray) {
        super(
//@formatter:off
        bindingComponent, root, 0
        , (RelativeLayout) objArray[0]
        , (TextView) objArray[1]
        , (TextView) objArray[2]
        , (TextView) objArray[3]
        , (TextView) objArray[4]
//@formatter:on
        );

        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.valueView.setTag(null);
        this.valueDescriptionView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and then zeroing under the lock keeps a setBreakup that races with this pass
            // from being lost: its bit survives for the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Reading the field once means all four strings come from the same object.
        Breakup breakup = this.breakup;

        String title = null;
        String description = null;
        String value = null;
        String valueDescription = null;

        // Mask 3 covers both bits. After setBreakup the flags are 1 (1 & 3 = 1), and after
        // invalidateAll they are 2 (2 & 3 = 2), so either one triggers the update.
        if ((dirtyFlags & 3) != 0) {
            // With a null breakup the four strings stay null, and every view is given null text.
            if (breakup != null) {
                title = breakup.getTitle();
                value = breakup.getValue();
                valueDescription = breakup.getValueDescription();
                description = breakup.getDescription();
            }
        }

        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(titleView, title);
            TextViewBindingAdapter.setText(subtitleView, description);
            TextViewBindingAdapter.setText(valueView, value);
            TextViewBindingAdapter.setText(valueDescriptionView, valueDescription);
        }
    }

    @Override
    public void setBreakup(Breakup breakup) {
        // The field is assigned before the bit is set and the rebind requested, so the pass that
        // runs reads the new value.
        this.breakup = breakup;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BindingIds.breakup);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for the breakup id and false for any other id. A value of the wrong
        // type throws ClassCastException from the cast.
        if (BindingIds.breakup == variableId) { setBreakup((Breakup) variable); return true; }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
