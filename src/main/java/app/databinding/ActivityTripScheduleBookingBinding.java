/*
 * Binds a booking card layout. The static table maps each view id to a slot, mapBindings fills
 * those slots from the root, and the constructor casts them into public view fields. setBooking
 * stores the booking, marks it dirty and asks for a rebind, and executeBindings clears the dirty
 * flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ids.BindingIds;
import app.ids.ViewIdTable;

import com.pelmerex.consumer.mybooking.model.AllBooking;

public class ActivityTripScheduleBookingBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each id goes to slot index plus one, because slot 0 holds the root: cardView gets 1 and
        // tvFareBreakup gets 20. The constructor's casts follow this same order, so adding or
        // moving a view means changing both places and the slot count of 21.
        int[] ids = {ViewIdTable.cardView, ViewIdTable.tvCost, ViewIdTable.bookingType, ViewIdTable.bookingId, ViewIdTable.pickupLocationTv, ViewIdTable.dropLocationTv, ViewIdTable.dropLocationLayout, ViewIdTable.lvCancelTrip, ViewIdTable.remarks, ViewIdTable.remarksContainer, ViewIdTable.tvModelType, ViewIdTable.tvCarType, ViewIdTable.startDate, ViewIdTable.endDate, ViewIdTable.endDateContainer, ViewIdTable.tvCarPhotos, ViewIdTable.tvCarDocs, ViewIdTable.tvFacilities, ViewIdTable.ivCarIcon, ViewIdTable.tvFareBreakup};
        for (int i = 0; i < ids.length; i++) sViewsWithIds.put(ids[i], i + 1);
    }
    public final CardView cardView;
    public final TextView tvCost;
    public final TextView bookingType;
    public final TextView bookingId;
    public final TextView pickupLocationTv;
    public final TextView dropLocationTv;
    public final LinearLayout dropLocationLayout;
    public final LinearLayout lvCancelTrip;
    public final TextView remarks;
    public final LinearLayout remarksContainer;
    public final TextView tvModelType;
    public final TextView tvCarType;
    public final TextView startDate;
    public final TextView endDate;
    public final LinearLayout endDateContainer;
    public final TextView tvCarPhotos;
    public final TextView tvCarDocs;
    public final TextView tvFacilities;
    public final ImageView ivCarIcon;
    public final TextView tvFareBreakup;
    private AllBooking mBooking;
    /**
     * Every bit is set at first, so bindings count as pending before the first execute; bit 0x1
     * marks a new booking, and 2 is the full invalidation.
     */
    private long mDirtyFlags = -1L;

    public ActivityTripScheduleBookingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
    }

    private ActivityTripScheduleBookingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        cardView = (CardView) bindings[1];
        tvCost = (TextView) bindings[2];
        bookingType = (TextView) bindings[3];
        bookingId = (TextView) bindings[4];
        pickupLocationTv = (TextView) bindings[5];
        dropLocationTv = (TextView) bindings[6];
        dropLocationLayout = (LinearLayout) bindings[7];
        lvCancelTrip = (LinearLayout) bindings[8];
        remarks = (TextView) bindings[9];
        remarksContainer = (LinearLayout) bindings[10];
        tvModelType = (TextView) bindings[11];
        tvCarType = (TextView) bindings[12];
        startDate = (TextView) bindings[13];
        endDate = (TextView) bindings[14];
        endDateContainer = (LinearLayout) bindings[15];
        tvCarPhotos = (TextView) bindings[16];
        tvCarDocs = (TextView) bindings[17];
        tvFacilities = (TextView) bindings[18];
        ivCarIcon = (ImageView) bindings[19];
        tvFareBreakup = (TextView) bindings[20];
        setRootTag(root);
        invalidateAll();
    }

    public AllBooking getBooking() { return mBooking; }
    public void setBooking(AllBooking booking) {
        // Tells property-change listeners registered for BindingIds.booking, then schedules a
        // rebind.
        this.mBooking = booking; synchronized(this) { mDirtyFlags |= 0x1L; } notifyPropertyChanged(BindingIds.booking); super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the booking variable id is accepted; a value of another type under that id fails
        // the cast, and any other id returns false.
        if (BindingIds.booking == variableId) { setBooking((AllBooking) variable); return true; }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
    @Override
    protected void executeBindings() { synchronized(this) { mDirtyFlags = 0; } }
    @Override
    public boolean hasPendingBindings() { synchronized(this) { return mDirtyFlags != 0; } }
    @Override
    public void invalidateAll() { synchronized(this) { mDirtyFlags = 2L; } requestRebind(); }
}
