/*
 * Link share content: after the shared fields from ShareContent, the parcel holds title,
 * description, image URL and share text, in the same order on read and write.
 */
package app.sharing.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public final class ShareLinkContent extends ShareContent {
    public static final Parcelable.Creator<ShareLinkContent> CREATOR = new Parcelable.Creator<ShareLinkContent>() {
        public ShareLinkContent createFromParcel(Parcel parcel) { return new ShareLinkContent(parcel); }
        public ShareLinkContent[] newArray(int size) { return new ShareLinkContent[size]; }
    };
    public final String contentDescription;
    public final String contentTitle;
    public final Uri imageUrl;
    public final String shareText;

    public ShareLinkContent(Parcel parcel) {
        super(parcel);
        // Title comes before description here and in writeToParcel; swapping only one side would
        // exchange the two strings on restore.
        this.contentTitle = parcel.readString();
        this.contentDescription = parcel.readString();
        this.imageUrl = (Uri) parcel.readParcelable(Uri.class.getClassLoader());
        this.shareText = parcel.readString();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The base fields go first because the constructor calls super(parcel) before reading
        // these.
        super.writeToParcel(parcel, flags);
        parcel.writeString(this.contentTitle);
        parcel.writeString(this.contentDescription);
        parcel.writeParcelable(this.imageUrl, 0);
        parcel.writeString(this.shareText);
    }
}
