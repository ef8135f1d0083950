package validation;

// How far ahead a booking must start: the lead time (minutes) the backend sends as deliveryTime.
public class TimeRules {
    private int deliveryTime = 60;

    public int getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(int deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public int getBufferMinutes() {
        return deliveryTime;
    }

    public boolean isValid(long time) {
        return time - System.currentTimeMillis() >= deliveryTime * 60 * 1000L;
    }

    public String getErrorMessage() {
        return "Booking time must be at least " + deliveryTime + " minutes from now. Please call us for an earlier booking.";
    }
}
