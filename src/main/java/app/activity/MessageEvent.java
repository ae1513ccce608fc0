/*
 * Event identified only by an int type, carrying a new empty Bundle for extras. Equality and
 * hashing use the type alone, so events of the same type are equal whatever their extras hold.
 */
package app.activity;

import android.os.Bundle;

import app.text.MessageUtils;

import event.EventTypeMapper;

public final class MessageEvent {
    public final Bundle extras;
    public final int type;

    public MessageEvent(int type) {
        MessageUtils.checkNotNull(type, "type");
        this.type = type;
        this.extras = new Bundle();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof MessageEvent) && this.type == ((MessageEvent) obj).type;
    }

    @Override
    public final int hashCode() {
        // Hash derived from the type through EventTypeMapper, consistent with equals.
        return EventTypeMapper.hashCodeOf(this.type);
    }

    @Override
    public final String toString() {
        return "MessageEvent(type=" + EventTypeMapper.name(this.type) + ')';
    }
}
