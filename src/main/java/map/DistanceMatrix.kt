/*
 * Parcelable pair that writes distance and then duration; createFromParcel must read them in the
 * same order as writeToParcel.
 */
package map

import android.os.Parcel
import android.os.Parcelable

// Length (metres) and driving time (seconds) of a route.
class DistanceMatrix(val distance: Double, val duration: Long) : Parcelable {

    /**
     * e.g. 2500 metres gives 2.5.
     */
    fun totalKm() = distance / 1000

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(distance)
        dest.writeLong(duration)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<DistanceMatrix> {
        override fun createFromParcel(source: Parcel) = DistanceMatrix(source.readDouble(), source.readLong())
        override fun newArray(size: Int) = arrayOfNulls<DistanceMatrix>(size)
    }
}
