/*
 * Packages the discover screen's state, flags, callbacks and helpers into one three-argument
 * function object, so a slot can call it later with padding, a Composer and an int. The
 * constructor captures thirty values in a fixed order. invoke appends its three call-time
 * arguments after them and passes everything to DiscoverScreen.showDiscoverContent, returning
 * whatever that returns. Nothing is computed here, and the instance holds no state beyond its
 * final fields.
 */
package app.discover;

import android.content.Context;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.platform.SoftwareKeyboardController;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// Content lambda that forwards the captured screen state and callbacks to DiscoverScreen.
public final class ContentRenderer implements Function3 {
    /**
     * The captured values are public and final and are fixed at construction, so rendering with
     * different state or callbacks needs a new instance.
     */
    public final DiscoverUiState state;
    public final boolean enabled;
    public final Function2 header;
    public final Function0 headerFactory;
    public final Function2 footer;
    public final Function0 footerFactory;
    public final Function1 onClick;
    public final Function1 onLongClick;
    public final Function1 onSelect;
    public final Function1 onDismiss;
    public final Function1 onRetry;
    public final Function1 onAttach;
    public final Function1 onDetach;
    public final Function1 onScroll;
    public final Function1 onRefresh;
    public final Function1 onLoad;
    public final Function1 onError;
    public final Function1 onEmpty;
    public final Function1 onComplete;
    public final List items;
    public final N.G_2 itemRenderer;
    public final Function2 onItemAction;
    public final Function1 onItemLongAction;
    public final Function1 listState;
    public final Context context;
    public final gd.a_2 scope;
    public final FocusManager focusManager;
    public final SoftwareKeyboardController theme;
    public final Function1 onResult;
    public final Function0 contentFactory;

    /**
     * Parameters map one to one onto the fields and onto the first thirty arguments of
     * showDiscoverContent, in the same order. More than a dozen of them share the type Function1,
     * so swapping two still compiles and only shows up as the wrong callback firing.
     */
    public ContentRenderer(DiscoverUiState state, boolean enabled, Function2 header, Function0 headerFactory,
            Function2 footer, Function0 footerFactory, Function1 onClick, Function1 onLongClick, Function1 onSelect,
            Function1 onDismiss, Function1 onRetry, Function1 onAttach, Function1 onDetach, Function1 onScroll,
            Function1 onRefresh, Function1 onLoad, Function1 onError, Function1 onEmpty, Function1 onComplete,
            List items, N.c_2 itemRenderer, Function2 onItemAction, Function1 onItemLongAction, Function1 listState,
            Context context, gd.a_2 scope, FocusManager focusManager, SoftwareKeyboardController theme,
            Function1 onResult, Function0 contentFactory) {
        this.state = state;
        this.enabled = enabled;
        this.header = header;
        this.headerFactory = headerFactory;
        this.footer = footer;
        this.footerFactory = footerFactory;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.onRetry = onRetry;
        this.onAttach = onAttach;
        this.onDetach = onDetach;
        this.onScroll = onScroll;
        this.onRefresh = onRefresh;
        this.onLoad = onLoad;
        this.onError = onError;
        this.onEmpty = onEmpty;
        this.onComplete = onComplete;
        this.items = items;
        this.itemRenderer = itemRenderer;
        this.onItemAction = onItemAction;
        this.onItemLongAction = onItemLongAction;
        this.listState = listState;
        this.context = context;
        this.scope = scope;
        this.focusManager = focusManager;
        this.theme = theme;
        this.onResult = onResult;
        this.contentFactory = contentFactory;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // The casts fix the expected call shape: a PaddingValues, a Composer and a boxed Integer.
        // An argument of another type throws ClassCastException, and a null third argument throws
        // NullPointerException when it is unboxed.
        PaddingValues padding = (PaddingValues) p1;
        Composer composer = (Composer) p2;
        int intValue = (Integer) p3;
        // The call-time arguments go last, after every captured value, and the result of
        // showDiscoverContent is returned unchanged.
        return DiscoverScreen.showDiscoverContent(state, enabled, header, headerFactory, footer, footerFactory, onClick,
                onLongClick, onSelect, onDismiss, onRetry, onAttach, onDetach, onScroll, onRefresh, onLoad, onError,
                onEmpty, onComplete, items, itemRenderer, onItemAction, onItemLongAction, listState, context, scope,
                focusManager, theme, onResult, contentFactory, padding, composer, intValue);
    }
}
