/*
 * Captures every argument for one of two composables and replays them when called with a Composer
 * and an Integer. The constructor used fixes kind: kind 0 calls AccountRowKt.accountRow and kind 1
 * calls EmailVerificationScreen.screenWithDefaults. The Object fields are shared between the two
 * shapes, so each holds a different type depending on kind and is cast back in invoke.
 */
package app.account;

import I0.t_2;

import androidx.compose.runtime.Composer;

import app.changeemail.emailverification.EmailVerificationScreen;
import app.ui.account.Dimension;

import com.torletor.core.common.ui.loadingstate.LoadingState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class LoadingFeedLambda
implements Function2 {
    public final int kind;
    public final String cursor;
    public final Object substitute;
    public final Object variant;
    public final Object exposure;
    public final boolean clean;
    public final String label;
    public final Object tag;
    public final String title;
    public final Object image;
    public final int index;
    public final int mergeMode;
    public final boolean active;
    public final int page;
    public final Function0 update;
    public final int type;

    /**
     * Row form, which always sets kind 0. Here substitute and variant hold t_2 values, exposure a
     * Dimension and tag a Function3.
     */
    public LoadingFeedLambda(boolean bl, boolean bl2, t_2 substitute, t_2 variant, Dimension exposure, Object image, String label, String title, String cursor, int type, Function0 update, Function3 tag, int index, int page, int mergeMode) {
        this.kind = 0;
        this.clean = bl;
        this.active = bl2;
        this.substitute = substitute;
        this.variant = variant;
        this.exposure = exposure;
        this.image = image;
        this.label = label;
        this.title = title;
        this.cursor = cursor;
        this.type = type;
        this.update = update;
        this.tag = tag;
        this.index = index;
        this.page = page;
        this.mergeMode = mergeMode;
    }

    /**
     * Email-verification form, which always sets kind 1. Here substitute holds the screen, variant
     * the LoadingState, exposure a Function1, image the second Function0 and tag the Integer. The
     * four trailing ints go to type, index, page and mergeMode in that order.
     */
    public LoadingFeedLambda(EmailVerificationScreen emailVerificationScreen, LoadingState loadingState, String string2, String string3, String cursor, boolean bl, Function1 function1, Function0 function0, Function0 function02, Integer object, boolean bl2, int n, int n2, int n3, int n4) {
        this.kind = 1;
        this.substitute = emailVerificationScreen;
        this.variant = loadingState;
        this.label = string2;
        this.title = string3;
        this.cursor = cursor;
        this.clean = bl;
        this.exposure = function1;
        this.update = function0;
        this.image = function02;
        this.tag = object;
        this.active = bl2;
        this.type = n;
        this.index = n2;
        this.page = n3;
        this.mergeMode = n4;
    }

    @Override
    public final Object invoke(Object composer, Object n) {
        // Each cast must match the constructor that set kind. Any nonzero kind takes the email
        // branch, and its casts only succeed for fields filled by the second constructor.
        return this.kind != 0 ? EmailVerificationScreen.screenWithDefaults((EmailVerificationScreen)this.substitute, (LoadingState)this.variant, this.label, this.title, this.cursor, this.clean, (Function1)this.exposure, this.update, (Function0)this.image, (Integer)this.tag, this.active, this.type, this.index, this.page, this.mergeMode, (Composer)composer, (Integer)n) : AccountRowKt.accountRow(this.clean, this.active, (t_2)this.substitute, (t_2)this.variant, (Dimension)this.exposure, this.image, this.label, this.title, this.cursor, this.type, this.update, (Function3)this.tag, this.index, this.page, this.mergeMode, (Composer)composer, (Integer)n);
    }
}
