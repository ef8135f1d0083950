/*
 * Holds the timestamps of one booking as plain long and int fields, and derives two hour spans
 * from the pickup and return times. Both derived methods treat pickupTime and returnTime as epoch
 * milliseconds. The other values are stored and returned unchanged, with no ordering or range
 * checks. Unset long fields read as 0, so a span computed before both setters have run reflects a
 * zero timestamp.
 */
package com.pelmerex.consumer.bookingpresenter.model;

import java.io.Serializable;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public class BookingTimes implements Serializable {

    private long acceptedTime;
    private long customerLocatedTime;
    private long pickupTime;
    private long returnTime;
    private long assignedTime;
    private long enteredTime;
    private long startTime;
    private long endTime;
    private long customerOnBoardTime;
    private long customerAlightTime;
    private long settledTime;
    private long cancelledTime;
    private int waitingTime;

    /**
     * Returns returnTime minus pickupTime in hours, truncating to whole minutes first: a gap of 90
     * minutes 30 seconds becomes 90 minutes and then 1.5. The result is negative when returnTime
     * comes before pickupTime.
     */
    public double diffInHr() {
        long diff = returnTime - pickupTime;
        long min = TimeUnit.MILLISECONDS.toMinutes(diff);
        return ((double) min / 60);
    }

    public long getAcceptedTime() {
        return acceptedTime;
    }

    public long getAssignedTime() {
        return assignedTime;
    }

    public long getCancelledTime() {
        return cancelledTime;
    }

    public long getCustomerAlightTime() {
        return customerAlightTime;
    }

    public long getCustomerLocatedTime() {
        return customerLocatedTime;
    }

    public long getCustomerOnBoardTime() {
        return customerOnBoardTime;
    }

    /**
     * Widens the span to run from hour 0 on the pickup day to hour 23 on the return day, in the
     * default time zone, while keeping the original minutes, seconds and milliseconds. For a
     * pickup at 10:15 and a return at 14:40 on the same day, it measures 00:15 to 23:40, which is
     * 1405 minutes, or about 23.42 hours.
     */
    public double getDiffDriverIntHr() {
        // These locals shadow the startTime and endTime fields, which this method does not read.
        Calendar startTime = Calendar.getInstance();
        Calendar endTime = Calendar.getInstance();
        startTime.setTimeInMillis(pickupTime);
        endTime.setTimeInMillis(returnTime);
        startTime.set(Calendar.HOUR_OF_DAY, 0);
        endTime.set(Calendar.HOUR_OF_DAY, 23);
        long diff = endTime.getTimeInMillis() - startTime.getTimeInMillis();

        long min = TimeUnit.MILLISECONDS.toMinutes(diff);

        return ((double) min / 60);
    }

    public long getEndTime() {
        return endTime;
    }

    public long getEnteredTime() {
        return enteredTime;
    }

    public long getPickupTime() {
        return pickupTime;
    }

    public long getReturnTime() {
        return returnTime;
    }

    public long getSettledTime() {
        return settledTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public int getWaitingTime() {
        return waitingTime;
    }

    public void setAcceptedTime(long acceptedTime) {
        this.acceptedTime = acceptedTime;
    }

    public void setAssignedTime(long assignedTime) {
        this.assignedTime = assignedTime;
    }

    public void setCancelledTime(long cancelledTime) {
        this.cancelledTime = cancelledTime;
    }

    public void setCustomerAlightTime(long customerAlightTime) {
        this.customerAlightTime = customerAlightTime;
    }

    public void setCustomerLocatedTime(long customerLocatedTime) {
        this.customerLocatedTime = customerLocatedTime;
    }

    public void setCustomerOnBoardTime(long customerOnBoardTime) {
        this.customerOnBoardTime = customerOnBoardTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setEnteredTime(long enteredTime) {
        this.enteredTime = enteredTime;
    }

    public void setPickupTime(long pickupTime) {
        this.pickupTime = pickupTime;
    }

    public void setReturnTime(long returnTime) {
        this.returnTime = returnTime;
    }

    public void setSettledTime(long settledTime) {
        this.settledTime = settledTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setWaitingTime(int waitingTime) {
        this.waitingTime = waitingTime;
    }
}
