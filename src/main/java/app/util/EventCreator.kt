/*
 * Rebuilds an EventRecord by reading a long time, then an int id. Parcel reads are positional, so
 * this order must match the order the values were written.
 */
package app.util

import android.os.Parcel
import android.os.Parcelable

class EventCreator : Parcelable.Creator<EventRecord> {

    override fun createFromParcel(parcel: Parcel): EventRecord {
        val time = parcel.readLong()
        val eventId = parcel.readInt()
        return EventRecord(time, eventId)
    }

    override fun newArray(size: Int): Array<EventRecord?> {
        return arrayOfNulls(size)
    }

}
