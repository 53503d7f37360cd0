/*
 * Abstract Parcelable base for messages whose direction is fixed once, at construction, in a
 * public final field.
 */
package app.chat.model;

import android.os.Parcelable;

import com.torletor.core.data.models.MessageDirection;

public abstract class DirectedMessage implements Parcelable {
    public final MessageDirection direction;

    public DirectedMessage(MessageDirection messageDirection) {
        this.direction = messageDirection;
    }
}
