package app.sharing.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.ih1cqtcbh55w5i1_2;

public final class OpenGraphObject extends OpenGraphValueContainer {
    public static final Parcelable.Creator<OpenGraphObject> CREATOR = new ih1cqtcbh55w5i1_2(18);
    /**
     * This reads its values in mode 1, the same way OpenGraphAction does.
     */
    public OpenGraphObject(Parcel parcel) {
        super(parcel, 1);
    }
}
