/*
 * Abstract data binding base for a button-list layout. A subclass passes every view it found in
 * the layout, and this class keeps a subset as public final fields for callers to reach.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonListBindingBase extends ViewDataBinding {
    public final Button primaryButton;
    public final Button secondaryButton;
    public final TextView iconText;
    public final TextView logoText;
    public final TextView badgeText;
    public final TextView flagText;
    public final TextView arrowText;
    public final TextView dividerView;
    public final TextView noteText;
    public final TextView hintText;

    /**
     * Of the twenty views passed in, fields are set only for the two buttons and eight of the text
     * views. The image views, detailsLayout, footerLabel, noteLabel, summaryText and
     * buttonListHeader get no field.
     */
    protected ButtonListBindingBase(Object bindingComponent, View root, int localFieldCount, Button primaryButton, Button secondaryButton, ImageView leadingIcon, ImageView trailingIcon, ImageView infoIcon, ImageView headerIcon, ImageView statusIcon, LinearLayout detailsLayout, TextView footerLabel, TextView noteLabel, TextView iconText, TextView summaryText, TextView logoText, TextView badgeText, TextView flagText, TextView arrowText, TextView dividerView, TextView noteText, TextView hintText, RelativeLayout buttonListHeader) {
        // ViewDataBinding's constructor must run first; localFieldCount sizes its tracking of
        // observable fields.
        super(bindingComponent, root, localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.iconText = iconText;
        this.logoText = logoText;
        this.badgeText = badgeText;
        this.flagText = flagText;
        this.arrowText = arrowText;
        this.dividerView = dividerView;
        this.noteText = noteText;
        this.hintText = hintText;
    }
}
