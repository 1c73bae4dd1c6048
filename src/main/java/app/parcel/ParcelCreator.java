/*
 * Rebuilds ParcelableData objects from a Parcel for Android's Parcelable machinery, one object per
 * createFromParcel call.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        return new ParcelableData(parcel);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        // The array holds only nulls; the caller fills it.
        return new ParcelableData[i];
    }
}
