/*
 * Parcelable wrapper for an Open Graph action's values. It is built from a builder through the
 * parent's BundleHolder constructor, or restored from a parcel with tag 1, which reads the bundle
 * with BundleHolder's class loader.
 */
package app.sharing.model;

import android.os.Parcel;
import android.os.Parcelable;

import opengraph.OpenGraphBuilder;

public final class OpenGraphAction extends OpenGraphValueContainer {
    public static final Parcelable.Creator<OpenGraphAction> CREATOR = new Parcelable.Creator<OpenGraphAction>() {
        public OpenGraphAction createFromParcel(Parcel parcel) { return new OpenGraphAction(parcel); }
        public OpenGraphAction[] newArray(int size) { return new OpenGraphAction[size]; }
    };

    public OpenGraphAction(OpenGraphBuilder builder) {
        super(builder);
    }

    public OpenGraphAction(Parcel parcel) {
        super(parcel, 1);
    }
}
