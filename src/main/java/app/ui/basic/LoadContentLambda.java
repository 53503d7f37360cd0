/*
 * A two-argument composable lambda that holds the arguments of one of two screens and forwards
 * them, plus the Composer and an int, when invoked. The first constructor sets kind 0 and targets
 * SearchBarKt.searchBarWithState; the second sets kind 1 and targets
 * GroupAboutTabKt.GroupAboutTab. Most fields are typed Object because each constructor stores a
 * different type in the same slot, and invoke casts them back according to kind.
 */
package app.ui.basic;

import functions.Function0;
import functions.Function1;
import functions.Function2;
import functions.Function3;
import lazy.LazyListState;
import runtime.Composer;
import snapshots.EmptyList;
import time.Timestamp;
import ui.Modifier;

import com.torletor.core.common.ui.loadingstate.LoadingState;

import java.util.Map;

import app.groups.profile.GroupAboutTabKt;

public final class LoadContentLambda implements Function2 {
    public final int kind;
    /**
     * A Modifier for kind 0, a LazyListState for kind 1.
     */
    public final Object state;
    public final boolean flag;
    public final Object key;
    public final Function1 block;
    /**
     * A Function2 for kind 0 and a String for kind 1; content, aux and render likewise switch
     * between lambdas and an EmptyList, Map or LoadingState.
     */
    public final Object label;
    public final Object content;
    public final Function0 callback;
    public final boolean enabled;
    public final Object aux;
    public final int count;
    public final Object render;
    public final Object extra;
    public final Function0 onError;

    public LoadContentLambda(final Modifier state, final boolean flag, final Object key, final Function1 block, final Function2 label, final Function2 content, final Function0 callback, final boolean enabled, final Function2 aux, final int count, final Function3 render, final Object extra, final Function0 onError) {
        this.kind = 0;
        this.state = state;
        this.flag = flag;
        this.key = key;
        this.block = block;
        this.label = label;
        this.content = content;
        this.callback = callback;
        this.enabled = enabled;
        this.aux = aux;
        this.count = count;
        this.render = render;
        this.extra = extra;
        this.onError = onError;
    }

    public LoadContentLambda(final boolean flag, final LazyListState state, final Function0 callback, final String key, final Timestamp extra, final String label, final int count, final boolean enabled, final EmptyList content, final Map aux, final LoadingState render, final Function0 onError, final Function1 block) {
        this.kind = 1;
        this.flag = flag;
        this.state = state;
        this.callback = callback;
        this.key = key;
        this.extra = extra;
        this.label = label;
        this.count = count;
        this.enabled = enabled;
        this.content = content;
        this.aux = aux;
        this.render = render;
        this.onError = onError;
        this.block = block;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // Each case's casts mirror the parameter types of the matching constructor, so changing a
        // constructor's types needs the same change here; kind 0 passes extra uncast because it
        // was accepted as Object.
        switch (this.kind) {
            case 0: {
                return SearchBarKt.searchBarWithState((Modifier)this.state, this.flag, this.key, (Function1)this.block, (Function2)this.label, (Function2)this.content, this.callback, this.enabled, (Function2)this.aux, this.count, (Function3)this.render, this.extra, this.onError, (Composer)o, (int)o2);
            }
            default: {
                return GroupAboutTabKt.GroupAboutTab(this.flag, (LazyListState)this.state, this.callback, (String)this.key, (Timestamp)this.extra, (String)this.label, this.count, this.enabled, (EmptyList)this.content, (Map)this.aux, (LoadingState)this.render, this.onError, (Function1)this.block, (Composer)o, (int)o2);
            }
        }
    }
}
