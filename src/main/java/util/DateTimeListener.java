/*
 * Receives a chosen date as a millisecond value.
 */
package util;

public interface DateTimeListener {
    void onDateSelected(long millis);
}
