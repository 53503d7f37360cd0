/*
 * Packs the arguments of one of two composable calls into a single Function2, so the call can run
 * later with a Composer and an Integer. Each constructor fixes variant and fills the shared,
 * broadly typed fields. invoke switches on variant and casts those fields back to the types that
 * constructor took. The two constructors use some slots differently, so what a field holds depends
 * on variant.
 */
package app.timeline.details;

import a4.C_2;

import androidx.compose.runtime.Composer;

import app.feed.items.TruthStatusState;
import app.navhost.AuthenticatedAppNavHost;
import app.navigation.NavHandler;

import com.torletor.core.data.models.groups.TruthGroup;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class GroupFunction implements Function2 {
    /**
     * Set only by the constructors: 0 leads to DetailReplyTruthKt.showSubtitle, and 1 leads to
     * AuthenticatedAppNavHost.themedSurfaceHost.
     */
    public final int variant;
    public final Object subject;
    public final Object state;
    public final Object callback;
    public final String text;
    public final Object extra;
    public final Object handler;
    public final boolean flag;

    public GroupFunction(TruthGroup truthGroup, TruthStatusState truthStatusState, Function0 action, String text, String extraText, String label, boolean flag) {
        this.variant = 0;
        this.subject = truthGroup;
        this.state = truthStatusState;
        this.callback = action;
        this.text = text;
        this.extra = extraText;
        this.handler = label;
        this.flag = flag;
    }

    /**
     * Unlike the first constructor, this one puts the second callback in extra and the NavHandler
     * in handler, and invoke reads them back from those slots.
     */
    public GroupFunction(o0.h_2 themeState, C_2 navController, r0.C_2 navigationCallback, r0.C_2 secondNavigationCallback, boolean flag, String text, NavHandler navHandler) {
        this.variant = 1;
        this.subject = themeState;
        this.state = navController;
        this.callback = navigationCallback;
        this.extra = secondNavigationCallback;
        this.flag = flag;
        this.text = text;
        this.handler = navHandler;
    }

    @Override // Function2
    public final Object invoke(Object composer, Object changed) {
        // Each cast matches only the constructor that set variant. The second argument must be a
        // non-null Integer, or unboxing fails before any content runs.
        switch (this.variant) {
            case 0:
                return DetailReplyTruthKt.showSubtitle((TruthGroup) this.subject, (TruthStatusState) this.state, (Function0) this.callback, this.text, (String) this.extra, (String) this.handler, this.flag, (Composer) composer, ((Integer) changed).intValue());
            default:
                return AuthenticatedAppNavHost.themedSurfaceHost((o0.h_2) this.subject, (C_2) this.state, (r0.C_2) this.callback, (r0.C_2) this.extra, this.flag, this.text, (NavHandler) this.handler, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
