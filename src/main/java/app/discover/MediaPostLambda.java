/*
 * One class serves two composable calls, and each call needs eleven captured arguments plus the
 * Composer and Integer supplied at invoke. Each constructor fixes its own kind and spreads its
 * arguments over the same six object slots and five primitive slots. A slot's meaning therefore
 * depends on which constructor built the instance. invoke reads kind, casts each object slot back
 * to the type its target expects and passes the primitives straight through.
 */
package app.discover;

import functions.Function0;
import functions.Function1;
import functions.Function2;

import lang.Function;
import app.tv2.LiveTVCardKt;
import runtime.Composer;
import time.Timestamp;
import ui.Modifier;

import com.torletor.app.features.discover.UiStateOrContentKt;
import com.torletor.core.data.models.MediaAttachment;

public final class MediaPostLambda implements Function2 {

    public final int kind;

    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final Object label;
    public final Object target;
    /**
     * Declared as Function so it can hold the Function0 from one constructor or the Function1 from
     * the other; invoke casts it per kind.
     */
    public final Function action;

    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    /**
     * These two ints are captured at construction and passed unchanged, alongside the changed
     * value read at invoke.
     */
    public final int changedFlags;
    public final int defaultFlags;

    public MediaPostLambda(MediaAttachment attachment, Timestamp timestamp, Object content, String title, Function0 onClick, Function0 onSecondaryClick, boolean firstFlag, boolean secondFlag, boolean thirdFlag, int changedFlags, int defaultFlags) {
        // Kind 1 reaches the default branch of invoke, which reads the object slots back in this
        // same order for LiveTVCard: primary, secondary, tertiary, label, target, action.
        this.kind = 1;
        this.primary = attachment;
        this.secondary = timestamp;
        this.tertiary = content;
        this.label = title;
        this.target = onClick;
        this.action = onSecondaryClick;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    public MediaPostLambda(boolean firstFlag, boolean secondFlag, Function2 errorContent, Function2 emptyContent, Modifier modifier, boolean thirdFlag, Function2 extraContent, Function1 callback, Function2 content, int changedFlags, int defaultFlags) {
        // Kind 0 fills the slots out of parameter order: the Modifier goes in target, the trailing
        // content lambda in label and the extra content in tertiary. This matches the casts in the
        // kind 0 branch.
        this.kind = 0;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.primary = errorContent;
        this.secondary = emptyContent;
        this.target = modifier;
        this.thirdFlag = thirdFlag;
        this.tertiary = extraContent;
        this.action = callback;
        this.label = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }


    @Override
    public final Object invoke(Object first, Object second) {
        Object composer = first;
        // The Integer is unboxed before dispatch, so a null second argument throws for both kinds.
        int changed = (Integer) second;
        return switch (kind) {
            case 0 -> UiStateOrContentKt.errorEmptyOrContent(this.firstFlag, this.secondFlag,
                    (Function2) this.primary,
                    (Function2) this.secondary,
                    (Modifier) this.target,
                    this.thirdFlag,
                    (Function2) this.tertiary,
                    (Function1) this.action,
                    (Function2) this.label,
                    this.changedFlags,
                    this.defaultFlags,
                    (Composer) composer,
                    changed);
            default -> LiveTVCardKt.LiveTVCard((MediaAttachment) this.primary,
                    (Timestamp) this.secondary,
                    this.tertiary,
                    (String) this.label,
                    (Function0) this.target,
                    (Function0) this.action,
                    this.firstFlag,
                    this.secondFlag,
                    this.thirdFlag,
                    this.changedFlags,
                    this.defaultFlags,
                    (Composer) composer,
                    changed);
        };
    }
}
