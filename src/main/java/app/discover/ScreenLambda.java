/*
 * One class serves four composable calls: a top bar built from feed state, a generic search top
 * app bar, an EnterNewEmailScreen and an MfaVerifyScreen. Each constructor sets a fixed kind from
 * 0 to 3 and places its arguments in the shared owner, payload, extra and auxiliary slots, plus
 * typed flag, callback and changedFlags fields. invoke casts the slots back according to kind and
 * appends the Composer and Integer it receives.
 */
package app.discover;

import functions.Function0;
import functions.Function1;
import functions.Function2;

import app.changeemail.enternewemailscreen.EnterNewEmailScreen;
import app.ui.basic.TruthSearchTopAppBarKt;
import lists.FeedListState;
import app.cylevia.MfaVerifyScreen;
import runtime.Composer;

import com.torletor.core.common.ui.loadingstate.LoadingState;

import java.util.List;

import text.SearchValue;

public final class ScreenLambda implements Function2 {
    public final boolean flag;
    public final int kind;
    public final int changedFlags;
    /**
     * The four Object slots change meaning with kind; the constructor that set kind is the only
     * guide to what each one holds.
     */
    public final Object extra;
    public final Object owner;
    public final Object payload;
    public final Object auxiliary;
    /**
     * Every constructor stores a Function1 here and a Function0 in onAction, so neither needs a
     * cast in invoke.
     */
    public final Function1 onChange;
    public final Function0 onAction;

    /**
     * Kind 0: the second Function1, onSelect, has no typed field, so it is kept in auxiliary and
     * cast back to Function1 in invoke.
     */
    public ScreenLambda(FeedListState feedListState, List groups, SearchValue searchValue, boolean flag, Function1 onChange, Function1 onSelect, Function0 onAction, int changedFlags) {
        this.kind = 0;
        this.owner = feedListState;
        this.payload = groups;
        this.extra = searchValue;
        this.flag = flag;
        this.onChange = onChange;
        this.auxiliary = onSelect;
        this.onAction = onAction;
        this.changedFlags = changedFlags;
    }

    /**
     * Kind 1: owner is passed through without a cast, and the three content lambdas fill payload,
     * extra and auxiliary in that order.
     */
    public ScreenLambda(Object owner, Function1 onChange, Function2 content, Function2 secondContent, Function0 onAction, boolean flag, Function2 thirdContent, int changedFlags) {
        this.kind = 1;
        this.owner = owner;
        this.onChange = onChange;
        this.payload = content;
        this.extra = secondContent;
        this.onAction = onAction;
        this.flag = flag;
        this.auxiliary = thirdContent;
        this.changedFlags = changedFlags;
    }

    /**
     * Kind 2 keeps the screen in owner, the loading state in payload, the string in extra and num
     * in auxiliary.
     */
    public ScreenLambda(EnterNewEmailScreen enterNewEmailScreen, LoadingState loadingState, String str, boolean flag, Integer num, Function1 onChange, Function0 onAction, int changedFlags) {
        this.kind = 2;
        this.owner = enterNewEmailScreen;
        this.payload = loadingState;
        this.extra = str;
        this.flag = flag;
        this.auxiliary = num;
        this.onChange = onChange;
        this.onAction = onAction;
        this.changedFlags = changedFlags;
    }

    /**
     * Kind 3 takes num after the callbacks, unlike kind 2, but stores it in the same auxiliary
     * slot. invoke passes it back in this constructor's parameter order.
     */
    public ScreenLambda(MfaVerifyScreen mfaVerifyScreen, LoadingState loadingState, String str, boolean flag, Function1 onChange, Function0 onAction, Integer num, int changedFlags) {
        this.kind = 3;
        this.owner = mfaVerifyScreen;
        this.payload = loadingState;
        this.extra = str;
        this.flag = flag;
        this.onChange = onChange;
        this.onAction = onAction;
        this.auxiliary = num;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Object composer = first;
        // The second argument is unboxed before dispatch, so a null there throws whatever the
        // kind.
        int changed = (Integer) second;
        // Kind 3 is handled by the default branch. Every constructor sets kind to a value from 0
        // to 3, so no other value reaches it.
        switch (this.kind) {
            case 0:
                return DiscoverScreenKt.showTopAppBarRecomposed((FeedListState) this.owner, (List) this.payload, (SearchValue) this.extra, this.flag, this.onChange, (Function1) this.auxiliary, this.onAction, this.changedFlags, (Composer) composer, changed);
            case 1:
                return TruthSearchTopAppBarKt.searchTopAppBarContent(this.owner, this.onChange, (Function2) this.payload, (Function2) this.extra, this.onAction, this.flag, (Function2) this.auxiliary, this.changedFlags, (Composer) composer, changed);
            case 2:
                return EnterNewEmailScreen.screenWithState((EnterNewEmailScreen) this.owner, (LoadingState) this.payload, (String) this.extra, this.flag, (Integer) this.auxiliary, this.onChange, this.onAction, this.changedFlags, (Composer) composer, changed);
            default:
                return MfaVerifyScreen.screenWithState((MfaVerifyScreen) this.owner, (LoadingState) this.payload, (String) this.extra, this.flag, this.onChange, this.onAction, (Integer) this.auxiliary, this.changedFlags, (Composer) composer, changed);
        }
    }

}
