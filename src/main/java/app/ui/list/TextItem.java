/*
 * Value object holding label, title and content strings. equals compares all three fields with
 * null-tolerant Kotlin checks.
 */
package app.ui.list;

import app.text.MessageUtils;

import kotlin.jvm.internal.Intrinsics;

public final class TextItem {

    public final String content;
    public final String label;
    public final String title;

    @Override
    public final int hashCode() {
        // Multiplies label's hash by 31 and passes it with title to MessageUtils.hashCombine, then
        // adds content's hash.
        return this.content.hashCode()
                + MessageUtils.hashCombine(
                        this.title,
                        this.label.hashCode() * 31,
                        31);
    }

    /**
     * The argument order is label, title, content, not the field declaration order.
     */
    public TextItem(String label, String title, String content) {
        this.label = label;
        this.title = title;
        this.content = content;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TextItem)) {
            return false;
        }
        TextItem other = (TextItem) o;
        return Intrinsics.areEqual(this.label, other.label)
                && Intrinsics.areEqual(this.title, other.title)
                && Intrinsics.areEqual(this.content, other.content);
    }

    @Override
    public final String toString() {
        // Lists label, title and content in that order after a fixed prefix.
        return "WzcgBean(label="
                + this.label
                + ", title="
                + this.title
                + ", content="
                + this.content
                + ")";
    }
}
