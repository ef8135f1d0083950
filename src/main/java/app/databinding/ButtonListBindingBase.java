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
    public final TextView iconImage;
    public final TextView logoImage;
    public final TextView badgeImage;
    public final TextView flagImage;
    public final TextView arrowImage;
    public final TextView dividerView;
    public final TextView noteText;
    public final TextView hintText;

    protected ButtonListBindingBase(Object bindingComponent, View root, int localFieldCount, Button primaryButton, Button secondaryButton, ImageView leadingIcon, ImageView trailingIcon, ImageView infoIcon, ImageView headerIcon, ImageView statusIcon, LinearLayout detailsLayout, TextView footerLabel, TextView noteLabel, TextView iconImage, TextView summaryText, TextView logoImage, TextView badgeImage, TextView flagImage, TextView arrowImage, TextView dividerView, TextView noteText, TextView hintText, RelativeLayout buttonListHeader) {
        super(bindingComponent, root, localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.iconImage = iconImage;
        this.logoImage = logoImage;
        this.badgeImage = badgeImage;
        this.flagImage = flagImage;
        this.arrowImage = arrowImage;
        this.dividerView = dividerView;
        this.noteText = noteText;
        this.hintText = hintText;
    }
}
