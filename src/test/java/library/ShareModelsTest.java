/*
 * Round-trips the share models through Parcels: each test hand-writes a parcel in the field order
 * the model's creator reads, builds the model from it, then writes and reads it again, so both the
 * creator and writeToParcel are covered. base writes the common ShareContent fields, and each test
 * appends the fields of its own model.
 */
package library;

import static org.junit.Assert.*;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import app.sharing.model.*;
import java.util.Arrays;
import opengraph.OpenGraphBuilder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShareModelsTest {
    private static Parcel base(String tag) {
        Parcel p = Parcel.obtain();
        p.writeParcelable(Uri.parse("https://example.com/c"), 0);
        p.writeStringList(Arrays.asList("p1", "p2"));
        p.writeString("place");
        p.writeString("page");
        // The fields are positional, so even an unset string is written to keep the later reads
        // aligned.
        p.writeString(null);
        ShareHashtag.Builder b = new ShareHashtag.Builder();
        b.hashtag = tag;
        // A null tag writes a null parcelable, yet the open-graph test still finds a shareHashtag
        // whose hashtag is null, so reading builds an empty one.
        p.writeParcelable(tag == null ? null : new ShareHashtag(b), 0);
        return p;
    }

    /** Reads a model from a parcel written in ShareContent's order, then carries it through another. */
    @SuppressWarnings("unchecked")
    private static <T extends Parcelable> T carry(Parcel p, Parcelable.Creator<T> creator) {
        p.setDataPosition(0);
        T first = creator.createFromParcel(p);
        Parcel q = Parcel.obtain();
        q.writeParcelable(first, 0);
        q.setDataPosition(0);
        // The cast relies on the class written to q being T.
        return (T) q.readParcelable(first.getClass().getClassLoader());
    }

    @Test
    public void linkContentSurvivesParcel() {
        Parcel p = base("#vpn");
        p.writeString("title");
        p.writeString("desc");
        p.writeParcelable(Uri.parse("https://example.com/i.png"), 0);
        p.writeString("text");
        ShareLinkContent c = carry(p, ShareLinkContent.CREATOR);
        assertEquals(Arrays.asList("p1", "p2"), c.peopleIds);
        assertEquals("#vpn", c.shareHashtag.hashtag);
        assertEquals("title", c.contentTitle);
        assertEquals("https://example.com/i.png", c.imageUrl.toString());
        assertEquals("text", c.shareText);
    }

    @Test
    public void openGraphContentObjectAndPhotoSurviveParcel() {
        OpenGraphBuilder b = new OpenGraphBuilder();
        b.bundle.putString("og:type", "books.reads");
        b.bundle.putString("book", "b1");
        Parcel p = base(null);
        p.writeParcelable(new OpenGraphAction(b), 0);
        p.writeString("book");
        ShareOpenGraphContent c = carry(p, ShareOpenGraphContent.CREATOR);
        assertEquals("books.reads", c.action.values.getString("og:type"));
        assertEquals("b1", c.action.values.getString("book"));
        assertEquals("book", c.previewPropertyName);
        assertNull(c.shareHashtag.hashtag);

        Parcel o = Parcel.obtain();
        // A single bundle of the builder's values is all that OpenGraphObject's creator reads.
        o.writeBundle(b.bundle);
        assertEquals("b1", carry(o, OpenGraphObject.CREATOR).values.getString("book"));

        Parcel ph = Parcel.obtain();
        ph.writeBundle(new Bundle());
        ph.writeParcelable(null, 0);
        ph.writeParcelable(null, 0);
        // The two null parcelables and this byte fill the fields between the bundle and the
        // caption; byte 1 reads back as userGenerated true.
        ph.writeByte((byte) 1);
        ph.writeString("cap");
        SharePhoto photo = carry(ph, SharePhoto.CREATOR);
        assertTrue(photo.userGenerated);
        assertEquals("cap", photo.caption);
    }
}
