/*
 * Binds the navigation drawer: a scroll view root with six labels, several section layouts and an
 * included header whose own binding is created during mapping. executeBindings passes the labels
 * to setFont with "medium" when its bit is set, then always runs the header's pending bindings.
 * invalidateAll and hasPendingBindings also reach into the header, so drawer and header are
 * refreshed and queried as one unit. The header is registered as contained in the constructor
 * before the first invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.adapters.TextBindingAdapters;
import app.ids.LayoutIds;
import app.ids.ViewIdTable;

public class NavDrawerBinding extends NavBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    @NonNull
    private final ScrollView scrollView;
    @NonNull
    private final TextView firstLabel;
    @NonNull
    private final TextView secondLabel;
    @NonNull
    private final TextView thirdLabel;
    @NonNull
    private final TextView fourthLabel;
    @NonNull
    private final TextView fifthLabel;
    @NonNull
    private final TextView sixthLabel;

    static {
        // The include table spans the same 14 slots given to mapBindings. setIncludes says the
        // view in slot 1 holds an include tagged nav_header_temp_main, whose binding goes to slot
        // 8 and is inflated from the given layout id.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);

        sIncludes.setIncludes(1, new String[]{"nav_header_temp_main"}, new int[]{8}, new int[]{LayoutIds.nav_header_temp_main});

        sViewsWithIds = new SparseIntArray();
        // Slots 9 to 13 are plain views found by id. Slots 0 to 7 come from binding tags, and slot
        // 8 comes from the include.
        sViewsWithIds.put(ViewIdTable.idFooterSectionLayout, 9);
        sViewsWithIds.put(ViewIdTable.idFirstSectionLayout, 10);
        sViewsWithIds.put(ViewIdTable.idThirdSectionLayout, 11);
        sViewsWithIds.put(ViewIdTable.idSecondSectionLayout, 12);
        sViewsWithIds.put(ViewIdTable.idRightGroupLayout, 13);
    }

    public NavDrawerBinding(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {

        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {

        long dirtyFlags;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // The value 2 is the bit invalidateAll sets, so the two must change together.
        if ((dirtyFlags & 2L) != 0) {
            TextBindingAdapters.setFont(firstLabel, "medium");
            TextBindingAdapters.setFont(secondLabel, "medium");
            TextBindingAdapters.setFont(thirdLabel, "medium");
            TextBindingAdapters.setFont(fourthLabel, "medium");
            TextBindingAdapters.setFont(fifthLabel, "medium");
            TextBindingAdapters.setFont(sixthLabel, "medium");
        }

        // This call sits outside the flag check, so header work is applied even when the drawer's
        // own bit is clear.
        ViewDataBinding.executeBindingsOn(navHeader);
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {

            if (mDirtyFlags != 0) return true;
        }

        // The drawer counts as pending whenever the header has pending work, even with its own
        // flag at zero.
        if (navHeader.hasPendingBindings()) return true;

        return false;
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            mDirtyFlags = 2;
        }

        navHeader.invalidateAll();
        requestRebind();
    }

    private NavDrawerBinding(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root,
            @NonNull Object[] bindings) {

        // This passes 1 as the observed-field count, where the other bindings here pass 0. Slot 1
        // goes to leftGroupLayout, which becomes contentLayout, and slot 8 goes to the header
        // binding.
        super(
                bindingComponent,
                root,
                1,
                (LinearLayout) bindings[10],
                (LinearLayout) bindings[9],
                (LinearLayout) bindings[1],
                (LinearLayout) bindings[13],
                (LinearLayout) bindings[12],
                (BaseConstraintBinding) bindings[8],
                (LinearLayout) bindings[11]);

        mDirtyFlags = -1;

        this.contentLayout.setTag(null);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.firstLabel = (TextView) bindings[2];
        this.firstLabel.setTag(null);
        this.secondLabel = (TextView) bindings[3];
        this.secondLabel.setTag(null);
        this.thirdLabel = (TextView) bindings[4];
        this.thirdLabel.setTag(null);
        this.fourthLabel = (TextView) bindings[5];
        this.fourthLabel.setTag(null);
        this.fifthLabel = (TextView) bindings[6];
        this.fifthLabel.setTag(null);
        this.sixthLabel = (TextView) bindings[7];
        this.sixthLabel.setTag(null);

        // setContainedBinding links the header to this binding before the first invalidation and
        // root tagging.
        setContainedBinding(navHeader);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) { return false; }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
