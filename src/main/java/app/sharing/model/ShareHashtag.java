/*
 * Holds one hashtag string for share content and carries it across a Parcel: writeToParcel writes
 * just that string and the parcel constructor reads it back, so both must change together if a
 * field is added.
 */
package app.sharing.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The hashtag attached to share content. Built through its Builder; a parcel carries only the tag
 * text.
 */
public final class ShareHashtag implements Parcelable {
    public static final Parcelable.Creator<ShareHashtag> CREATOR = new Parcelable.Creator<ShareHashtag>() {
        public ShareHashtag createFromParcel(Parcel parcel) { return new ShareHashtag(parcel); }
        public ShareHashtag[] newArray(int size) { return new ShareHashtag[size]; }
    };
    public final String hashtag;

    public ShareHashtag(Builder builder) {
        this.hashtag = builder.hashtag;
    }

    public ShareHashtag(Parcel parcel) {
        this.hashtag = parcel.readString();
    }

    @Override
    public int describeContents() {
        // Zero because the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.hashtag);
    }

    public static final class Builder {
        public String hashtag;
    }
}
