/*
 * Parcelable holder for an Open Graph object's values that can only be restored from a parcel; tag
 * 1 makes the parent read its bundle with BundleHolder's class loader.
 */
package app.sharing.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class OpenGraphObject extends OpenGraphValueContainer {
    public static final Parcelable.Creator<OpenGraphObject> CREATOR = new Parcelable.Creator<OpenGraphObject>() {
        public OpenGraphObject createFromParcel(Parcel parcel) { return new OpenGraphObject(parcel); }
        public OpenGraphObject[] newArray(int size) { return new OpenGraphObject[size]; }
    };
    public OpenGraphObject(Parcel parcel) {
        super(parcel, 1);
    }
}
