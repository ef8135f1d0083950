/*
 * Abstract base for the navigation drawer. It keeps two of its constructor arguments as public
 * fields: the left group layout as contentLayout and the included header binding as navHeader.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class NavBaseBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final BaseConstraintBinding navHeader;

    /**
     * Parameter order must match the subclass call, which fills each position by slot number
     * rather than by name.
     */
    protected NavBaseBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            LinearLayout firstSectionLayout,
            LinearLayout footerSectionLayout,
            LinearLayout leftGroupLayout,
            LinearLayout rightGroupLayout,
            LinearLayout secondSectionLayout,
            BaseConstraintBinding navTempMain,
            LinearLayout thirdSectionLayout) {

        super(bindingComponent, root, localFieldCount);

        this.contentLayout = leftGroupLayout;
        this.navHeader = navTempMain;
    }
}
