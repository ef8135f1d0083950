/*
 * Abstract binding base for a detail card that exposes eight text views, a book and a medium
 * variant each of title, subtitle, price and detail.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CardDetailBindingBase extends ViewDataBinding {
    public final TextView bookTitle;
    public final TextView mediumTitle;
    public final TextView bookSubtitle;
    public final TextView mediumSubtitle;
    public final TextView bookPrice;
    public final TextView mediumPrice;
    public final TextView bookDetail;
    public final TextView mediumDetail;

    /**
     * Arguments are positional. After the eight image views come bookDetail and mediumDetail, then
     * the title, subtitle and price pairs, an order unlike that of the fields, so callers must
     * follow this list.
     */
    protected CardDetailBindingBase(Object bindingComponent, View root, int localFieldCount, ImageView cardTitleIcon, ImageView cardTitleArrow, ImageView cardSubtitleIcon, ImageView cardSubtitleArrow, ImageView cardPriceIcon, ImageView cardPriceArrow, ImageView cardDetailIcon, ImageView cardDetailArrow, TextView bookDetail, TextView mediumDetail, TextView bookTitle, TextView mediumTitle, TextView bookSubtitle, TextView mediumSubtitle, TextView bookPrice, TextView mediumPrice) {
        // localFieldCount, the number of observable fields this binding tracks, is passed through
        // unchanged.
        super(bindingComponent, root, localFieldCount);
        this.bookTitle = bookTitle;
        this.mediumTitle = mediumTitle;
        this.bookSubtitle = bookSubtitle;
        this.mediumSubtitle = mediumSubtitle;
        this.bookPrice = bookPrice;
        this.mediumPrice = mediumPrice;
        this.bookDetail = bookDetail;
        this.mediumDetail = mediumDetail;
    }
}
