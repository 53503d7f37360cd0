/*
 * Four-argument composable function with two constructors, each of which fixes kind. The
 * callback-only constructor builds a ChatPage content renderer, and the one taking an active
 * search state builds a page renderer for ActiveSearchHorizontalPager. Both store two Function0
 * values in second and third. first, fourth and fifth are Object and are cast back in invoke to
 * the types that constructor accepted.
 */
package app.messaging.composables;

import N.G_2;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import messaging.inbox.screen.ActiveSearchHorizontalPager;
import messaging.inbox.state.SearchUiState;

public final class ScreenFunction implements Function4 {
    // Selects which lambda body this instance runs; set by the constructor used.
    public final int kind;
    public final Object first;
    public final Function0 second;
    public final Function0 third;
    public final Object fourth;
    public final Object fifth;

    /**
     * Sets kind 0. The five callbacks are later passed to chatPageContent in the order first,
     * second, third, fourth, fifth.
     */
    public ScreenFunction(Function1 first, Function0 second, Function0 third, Function1 fourth, Function1 fifth) {
        kind = 0;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    /**
     * Sets kind 1. The parameter order differs from the field order, and invoke passes first,
     * fourth, fifth, second, third to pageContent.
     */
    public ScreenFunction(SearchUiState.Active first, gg.z_2 fourth, G_2 fifth, Function0 second, Function0 third) {
        kind = 1;
        this.first = first;
        this.fourth = fourth;
        this.fifth = fifth;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        switch (kind) {
            case 0:
                {
                    Function1 first = (Function1) this.first;
                    Function1 fourth = (Function1) this.fourth;
                    Function1 fifth = (Function1) this.fifth;
                    x.j_2 scope = (x.j_2) p1;
                    ChatSheetState sheetState = (ChatSheetState) p2;
                    Composer composer = (Composer) p3;
                    int intValue = (Integer) p4;
                    return ChatPage.chatPageContent(first, second, third, fourth, fifth, scope, sheetState, composer,
                            intValue);
                }
            default:
                {
                    SearchUiState.Active first = (SearchUiState.Active) this.first;
                    gg.z_2 fourth = (gg.z_2) this.fourth;
                    G_2 fifth = (G_2) this.fifth;
                    N.w_2 scope = (N.w_2) p1;
                    // In the pager branch, the second call argument is the page index, unboxed
                    // from an Integer.
                    int index = (Integer) p2;
                    Composer composer = (Composer) p3;
                    int intValue = (Integer) p4;
                    return ActiveSearchHorizontalPager.pageContent(first, fourth, fifth, second, third, scope, index,
                            composer, intValue);
                }
        }
    }
}
