/*
 * Common parcel fields for share content, read in the constructor and written in writeToParcel in
 * the same order: content URI, people IDs, place, page, ref, then hashtag. Subclasses append their
 * own fields after these, so any change here shifts every subclass layout.
 */
package app.sharing.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class ShareContent implements Parcelable {
    public final Uri contentUri;
    public final List peopleIds;
    public final String placeId;
    public final String pageId;
    public final String ref;
    public final ShareHashtag shareHashtag;

    public ShareContent(Parcel parcel) {
        this.contentUri = (Uri) parcel.readParcelable(Uri.class.getClassLoader());
        ArrayList peopleIds = new ArrayList();
        parcel.readStringList(peopleIds);
        // An empty list is stored as null, so callers must test for null rather than for
        // emptiness.
        this.peopleIds = peopleIds.isEmpty() ? null : Collections.unmodifiableList(peopleIds);
        this.placeId = parcel.readString();
        this.pageId = parcel.readString();
        this.ref = parcel.readString();
        // The hashtag field is never null: only the tag text is copied from the parcel, and a
        // missing hashtag leaves the builder's default.
        ShareHashtag.Builder hashtagBuilder = new ShareHashtag.Builder();
        ShareHashtag shareHashtag = (ShareHashtag) parcel.readParcelable(ShareHashtag.class.getClassLoader());
        if (shareHashtag != null) {
            hashtagBuilder.hashtag = shareHashtag.hashtag;
        }
        this.shareHashtag = new ShareHashtag(hashtagBuilder);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(this.contentUri, 0);
        parcel.writeStringList(this.peopleIds);
        parcel.writeString(this.placeId);
        parcel.writeString(this.pageId);
        parcel.writeString(this.ref);
        parcel.writeParcelable(this.shareHashtag, 0);
    }
}
