/*
 * Photo payload carried as a value container with tag 0, so its bundle is read with the default
 * class loader. The parcel holds the bundle, then the bitmap, the image URI, a user-generated flag
 * byte and the caption.
 */
package app.sharing.model;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public final class SharePhoto extends OpenGraphValueContainer {
    public static final Parcelable.Creator<SharePhoto> CREATOR = new Parcelable.Creator<SharePhoto>() {
        public SharePhoto createFromParcel(Parcel parcel) { return new SharePhoto(parcel); }
        public SharePhoto[] newArray(int size) { return new SharePhoto[size]; }
    };
    public final Bitmap bitmap;
    public final String caption;
    public final Uri imageUri;
    public final boolean userGenerated;

    public SharePhoto(Parcel parcel) {
        super(parcel, 0);
        this.bitmap = (Bitmap) parcel.readParcelable(Bitmap.class.getClassLoader());
        this.imageUri = (Uri) parcel.readParcelable(Uri.class.getClassLoader());
        boolean defaultValue = false;
        // Any nonzero byte reads as true; writeToParcel writes only 1 or 0.
        this.userGenerated = parcel.readByte() != 0 ? true : defaultValue;
        this.caption = parcel.readString();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {super.writeToParcel(parcel, flags);
        parcel.writeParcelable(this.bitmap, 0);
        parcel.writeParcelable(this.imageUri, 0);
        parcel.writeByte((byte) (this.userGenerated ? 1 : 0));
        parcel.writeString(this.caption);
    }
}
