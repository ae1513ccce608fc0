package app.sharing.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.ih1cqtcbh55w5i1_2;

import opengraph.OpenGraphBuilder;

public final class OpenGraphAction extends OpenGraphValueContainer {
    public static final Parcelable.Creator<OpenGraphAction> CREATOR = new ih1cqtcbh55w5i1_2(16);

    public OpenGraphAction(OpenGraphBuilder builder) {
        super(builder);
    }

    public OpenGraphAction(Parcel parcel) {
        // Mode 1 reads the value bundle with the BundleHolder class loader.
        super(parcel, 1);
    }
}
