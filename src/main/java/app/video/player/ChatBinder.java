/*
 * Binds a fixed set of values to one of three composables and exposes them as a two-argument
 * function that receives the Composer and an Integer. Each constructor sets kind to its own number
 * (0, 1 or 2) and stores its values in shared fields, several typed Object; invoke casts them back
 * according to kind. Kind 0 calls VideoControlWidgets.videoCenterControlsEntry, kind 1
 * InboxRowKt.InboxRow, and kind 2 GroupProfileMenuKt.groupProfileMenu.
 */
package app.video.player;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import com.torletor.core.data.models.ChatMessage;

import com.torletor.core.data.models.groups.TruthGroup;

import com.torletor.core.ui.video.VideoControlsState;

public final class ChatBinder implements Function2 {
    public final int height;
    public final androidx.compose.ui.Modifier state;
    /**
     * Holds a VideoControlsState, a String or a TruthGroup depending on kind, and invoke relies on
     * the constructor that set kind having stored the matching type.
     */
    public final Object data;
    public final boolean enabled;
    public final boolean selected;
    public final boolean muted;
    public final boolean visible;
    /**
     * Payload holds a Function0, a String or a Function3, and extra a Function0, a ChatMessage or
     * a Function1, for kinds 0, 1 and 2 respectively.
     */
    public final Object payload;
    public final Object extra;
    public final kotlin.jvm.functions.Function0 content;
    public final int width;
    /**
     * Only the constructors set this, so it always matches the types stored in the Object fields.
     */
    public final int kind;

    public ChatBinder(boolean enabled, VideoControlsState data, boolean selected, boolean muted, boolean visible, kotlin.jvm.functions.Function0 content, kotlin.jvm.functions.Function0 payload, kotlin.jvm.functions.Function0 extra, androidx.compose.ui.Modifier state, int width, int height) {
        this.kind = 0;
        this.enabled = enabled;
        this.data = data;
        this.selected = selected;
        this.muted = muted;
        this.visible = visible;
        this.content = content;
        this.payload = payload;
        this.extra = extra;
        this.state = state;
        this.width = width;
        this.height = height;
    }

    public ChatBinder(String data, String payload, boolean enabled, boolean selected, ChatMessage extra, boolean muted, androidx.compose.ui.Modifier state, boolean visible, kotlin.jvm.functions.Function0 content, int width, int height) {
        this.kind = 1;
        this.data = data;
        this.payload = payload;
        this.enabled = enabled;
        this.selected = selected;
        this.extra = extra;
        this.muted = muted;
        this.state = state;
        this.visible = visible;
        this.content = content;
        this.width = width;
        this.height = height;
    }

    public ChatBinder(androidx.compose.ui.Modifier state, TruthGroup data, boolean enabled, boolean selected, boolean muted, boolean visible, kotlin.jvm.functions.Function3 payload, kotlin.jvm.functions.Function1 extra, kotlin.jvm.functions.Function0 content, int width, int height) {
        this.kind = 2;
        this.state = state;
        this.data = data;
        this.enabled = enabled;
        this.selected = selected;
        this.muted = muted;
        this.visible = visible;
        this.payload = payload;
        this.extra = extra;
        this.content = content;
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (kind) {
            case 0: return VideoControlWidgets.videoCenterControlsEntry(enabled, (VideoControlsState) data, selected, muted, visible, content, (kotlin.jvm.functions.Function0) payload, (kotlin.jvm.functions.Function0) extra, state, width, height, (Composer) p0, (Integer) p1);
            case 1: return app.messaging.composables.InboxRowKt.InboxRow((String) data, (String) payload, enabled, selected, (ChatMessage) extra, muted, state, visible, content, width, height, (Composer) p0, (Integer) p1);
            default: return app.groups.report.GroupProfileMenuKt.groupProfileMenu(state, (TruthGroup) data, enabled, selected, muted, visible, (kotlin.jvm.functions.Function3) payload, (kotlin.jvm.functions.Function1) extra, content, width, height, (Composer) p0, (Integer) p1);
        }
    }
}
