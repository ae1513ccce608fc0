/*
 * Open Graph share content: after the shared fields it holds an action and the name of the preview
 * property. On read, the action is rebuilt through a fresh builder, so the field is never null
 * even when the parcel held none.
 */
package app.sharing.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import opengraph.OpenGraphBuilder;

public final class ShareOpenGraphContent extends ShareContent {
    public static final Parcelable.Creator<ShareOpenGraphContent> CREATOR = new Parcelable.Creator<ShareOpenGraphContent>() {
        public ShareOpenGraphContent createFromParcel(Parcel parcel) { return new ShareOpenGraphContent(parcel); }
        public ShareOpenGraphContent[] newArray(int size) { return new ShareOpenGraphContent[size]; }
    };
    public final OpenGraphAction action;
    public final String previewPropertyName;

    public ShareOpenGraphContent(Parcel parcel) {
        super(parcel);
        OpenGraphBuilder builder = new OpenGraphBuilder();
        OpenGraphValueContainer readAction = (OpenGraphAction) parcel.readParcelable(OpenGraphAction.class.getClassLoader());
        if (readAction != null) {
            // The action's values are copied into the builder's bundle, and then og:type is put
            // again as a String, so it ends up null when the source had no String under that key.
            Bundle target = (Bundle) builder.bundle;
            Bundle source = readAction.values;
            target.putAll((Bundle) source.clone());
            target.putString("og:type", source.getString("og:type"));
        }
        this.action = new OpenGraphAction(builder);
        this.previewPropertyName = parcel.readString();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        // Written after the base fields and before the preview name, matching the read order in
        // the constructor.
        parcel.writeParcelable(this.action, 0);
        parcel.writeString(this.previewPropertyName);
    }
}
