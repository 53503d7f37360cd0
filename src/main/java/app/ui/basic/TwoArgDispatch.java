/*
 * A two-argument composable lambda that stores the arguments of one of three UI calls and forwards
 * them with the Composer and an int. The constructor used sets kind: the ProfileLambdaContent one
 * gives 1 for ActionIcon, the String-first one gives 0 for menuItemWithVector, and the MediaItem2
 * one gives 2 for mediaItemPreviewBox. Fields typed Object are shared slots whose real type
 * depends on kind.
 */
package app.ui.basic;

import functions.Function0;
import functions.Function1;
import functions.Function2;
import layout.PaddingValues;
import painter.ProfileLambdaContent;
import runtime.Composer;
import ui.Modifier;

import app.chat.model.MediaItem2;
import app.common.media.MediaItemPreviewBoxKt;
import app.groups.profile.GroupProfileTopicsTabKt;

public final class TwoArgDispatch implements Function2 {
    public final int kind;
    /**
     * A ProfileLambdaContent for kind 1, an e_2 for kind 0, a MediaItem2 for kind 2.
     */
    public final Object source;
    public final String tag;
    /**
     * A Modifier for kind 1, a PaddingValues for kind 0, a Function1 for kind 2.
     */
    public final Object format;
    public final boolean flag;
    public final long size;
    /**
     * A Function0 for kinds 0 and 1, but a Modifier for kind 2.
     */
    public final Object callback;
    public final int width;
    public final int height;

    public TwoArgDispatch(final ProfileLambdaContent source, final String tag, final Modifier format, final boolean flag, final long size, final Function0 callback, final int width, final int height) {
        this.kind = 1;
        this.source = source;
        this.tag = tag;
        this.format = format;
        this.flag = flag;
        this.size = size;
        this.callback = callback;
        this.width = width;
        this.height = height;
    }

    public TwoArgDispatch(final String tag, final androidx.compose.ui.graphics.vector.e_2 source, final long size, final boolean flag, final PaddingValues format, final Function0 callback, final int width, final int height) {
        this.kind = 0;
        this.tag = tag;
        this.source = source;
        this.size = size;
        this.flag = flag;
        this.format = format;
        this.callback = callback;
        this.width = width;
        this.height = height;
    }

    /**
     * The argument order differs from the other constructors, and here callback receives a
     * Modifier.
     */
    public TwoArgDispatch(final MediaItem2 source, final long size, final String tag, final Function1 format, final boolean flag, final Modifier callback, final int width, final int height) {
        this.kind = 2;
        this.source = source;
        this.size = size;
        this.tag = tag;
        this.format = format;
        this.flag = flag;
        this.callback = callback;
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // Kind 2 reaches the default branch, as would any other value; the casts in each case must
        // match the parameter types of the constructor that sets that kind.
        switch (this.kind) {
            case 0: {
                return MenuItem2.menuItemWithVector(this.tag, (androidx.compose.ui.graphics.vector.e_2)this.source, this.size, this.flag, (PaddingValues)this.format, (Function0)this.callback, this.width, this.height, (Composer)o, (int)o2);
            }
            case 1: {
                return GroupProfileTopicsTabKt.ActionIcon((ProfileLambdaContent)this.source, this.tag, (Modifier)this.format, this.flag, this.size, (Function0)this.callback, this.width, this.height, (Composer)o, (int)o2);
            }
            default: {
                return MediaItemPreviewBoxKt.mediaItemPreviewBox((MediaItem2)this.source, this.size, this.tag, (Function1)this.format, this.flag, (Modifier)this.callback, this.width, this.height, (Composer)o, (int)o2);
            }
        }
    }
}
