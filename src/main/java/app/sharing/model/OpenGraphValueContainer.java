/*
 * Base for parcelable value holders that carry one Bundle plus a type tag fixed at construction.
 * Tag 1 is used by builder construction and by the action and object classes, and it reads the
 * bundle with BundleHolder's class loader; any other tag, such as SharePhoto's 0, uses the default
 * loader.
 */
package app.sharing.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import sharevalues.BundleHolder;

public abstract class OpenGraphValueContainer implements Parcelable {
    public final int type;
    public final Bundle values;


    public OpenGraphValueContainer(Parcel parcel, int type) {

        this.type = type;
        Bundle bundle;
        switch (type){
            case 1: {
                bundle = parcel.readBundle(BundleHolder.class.getClassLoader());
                break;
            }
            default:{
                bundle = parcel.readBundle();
                break;
            }
        }
        this.values = bundle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int type = this.type;
        Bundle bundle = this.values;
        // Both branches write the same way, so the parcel starts with just the bundle whatever the
        // tag, and subclasses append their fields after it.
        switch (type){
            case 0: {
                parcel.writeBundle(bundle);
                break;
            }
            default:{
                parcel.writeBundle(bundle);
                break;
            }
        }
    }

    public OpenGraphValueContainer(BundleHolder builder) {
        this.type = 1;
        Bundle source = (Bundle) builder.bundle;
        // Cloning gives this container its own mapping, so later puts into the builder's bundle
        // don't show up here.
        this.values = (Bundle) ((Bundle) source).clone();
    }
}
