/*
 * One-argument callback shared by both hashtag screens that forwards its argument along with the
 * captured state.
 */
package app.hashtags;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function1;

import te.j_2;

public final class SingleSwitchInvoker2 implements Function1 {
    public final int kind;
    public final State context;

    public SingleSwitchInvoker2(State context, int i) {
        this.kind = i;
        this.context = context;
    }

    @Override
    public final Object invoke(Object arg1) {
        switch (this.kind) {
            case 0:
                // Kind 0 needs the captured state to actually be a MutableState, because it is
                // cast before setMessageCallback receives it.
                return HashTagScreen.setMessageCallback((MutableState) this.context, (j_2) arg1);
            default:
                // Other kinds pass the state without a cast.
                return TrendingHashTagsScreen.hashtagList(this.context, (K.x_2) arg1);
        }
    }
}
