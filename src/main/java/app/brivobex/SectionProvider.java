/*
 * Captures a screen's state and many callbacks so they can be passed around as one three-argument
 * composable body, then forwards them to one of two BrivoBexScreen renderers. The constructor used
 * fixes kind. The first builds padded content that receives its PaddingValues at call time. The
 * second builds the box variant, which receives a BoxScope at call time and uses padding captured
 * up front. The same slot, provider, therefore holds a Function0 in one form and a PaddingValues
 * in the other, and invoke relies on kind to cast it correctly.
 */
package app.brivobex;

import He.Function0;
import He.Function1;
import He.Function2;
import He.Function3;

import I.BoxScope;
import I.PaddingValues;

import android.content.Context;

import gd.NavHandler;

import v0.ComposeThemeState;

import v0.Composer;

public final class SectionProvider implements Function3 {

    public final BrivoBexUiState screen;
    public final Function0 header;
    public final ComposeThemeState dataSource;
    public final Function1 loader;
    public final Function0 footer;
    public final String title;
    public final Context context;
    public final NavHandler actions;
    public final Function2 onSelect;
    /**
     * Typed as Object because it holds a Function0 when kind is 0 and a PaddingValues when kind is
     * 1; a mismatch only shows up as a ClassCastException inside invoke.
     */
    public final Object provider;
    /**
     * Set to 0 by the first constructor and 1 by the second; invoke treats any non-zero value as
     * the box variant.
     */
    public final int kind;
    public final Function1 itemBuilder;
    public final Function1 emptyState;
    public final Function1 errorState;
    public final Function1 loadingState;
    public final Function1 retryAction;
    public final Function1 refreshAction;
    public final Function1 pageTitle;
    public final Function1 pageSubtitle;
    public final Function1 sortOrder;
    public final Function1 filter;
    public final Function1 footerState;

    /**
     * Builds the kind 0 form. Its parameter order is screen, header, dataSource, loader, footer,
     * then the usual tail, with a Function0 in the tenth position. The first renderer expects
     * exactly this order, so reordering parameters here means reordering the call in invoke too.
     */
    public SectionProvider(
            BrivoBexUiState screen,
            Function0 header,
            ComposeThemeState dataSource,
            Function1 loader,
            Function0 footer,
            String title,
            Context context,
            NavHandler actions,
            Function2 onSelect,
            Function0 provider,
            Function1 itemBuilder,
            Function1 emptyState,
            Function1 errorState,
            Function1 loadingState,
            Function1 retryAction,
            Function1 refreshAction,
            Function1 pageTitle,
            Function1 pageSubtitle,
            Function1 sortOrder,
            Function1 filter,
            Function1 footerState
    ) {
        this.kind = 0;
        this.screen = screen;
        this.header = header;
        this.dataSource = dataSource;
        this.loader = loader;
        this.footer = footer;
        this.title = title;
        this.context = context;
        this.actions = actions;
        this.onSelect = onSelect;
        this.provider = provider;
        this.itemBuilder = itemBuilder;
        this.emptyState = emptyState;
        this.errorState = errorState;
        this.loadingState = loadingState;
        this.retryAction = retryAction;
        this.refreshAction = refreshAction;
        this.pageTitle = pageTitle;
        this.pageSubtitle = pageSubtitle;
        this.sortOrder = sortOrder;
        this.filter = filter;
        this.footerState = footerState;
    }

    /**
     * Builds the kind 1 form, whose padding is fixed now rather than supplied per call. Its
     * parameters run screen, dataSource, loader, header, padding, and footer moves to the tenth
     * position, which matches the order the box renderer takes.
     */
    public SectionProvider(
            BrivoBexUiState screen,
            ComposeThemeState dataSource,
            Function1 loader,
            Function0 header,
            PaddingValues provider,
            String title,
            Context context,
            NavHandler actions,
            Function2 onSelect,
            Function0 footer,
            Function1 itemBuilder,
            Function1 emptyState,
            Function1 errorState,
            Function1 loadingState,
            Function1 retryAction,
            Function1 refreshAction,
            Function1 pageTitle,
            Function1 pageSubtitle,
            Function1 sortOrder,
            Function1 filter,
            Function1 footerState
    ) {
        this.kind = 1;
        this.screen = screen;
        this.dataSource = dataSource;
        this.loader = loader;
        this.header = header;
        this.provider = provider;
        this.title = title;
        this.context = context;
        this.actions = actions;
        this.onSelect = onSelect;
        this.footer = footer;
        this.itemBuilder = itemBuilder;
        this.emptyState = emptyState;
        this.errorState = errorState;
        this.loadingState = loadingState;
        this.retryAction = retryAction;
        this.refreshAction = refreshAction;
        this.pageTitle = pageTitle;
        this.pageSubtitle = pageSubtitle;
        this.sortOrder = sortOrder;
        this.filter = filter;
        this.footerState = footerState;
    }

    /**
     * Call-time arguments arrive as (padding or BoxScope, Composer, Integer). Each branch hands
     * every captured field to its renderer in the same order its constructor took them, followed
     * by the three call-time values. Several neighbouring parameters share the type Function1, so
     * a swapped pair would still compile but would wire callbacks to the wrong roles.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (kind) {
            case 0: {
                Function0 stateProvider = (Function0) provider;
                // In this form the caller supplies the padding at render time; the captured
                // provider is a Function0 instead.
                PaddingValues paddingValues = (PaddingValues) obj;
                Composer composer = (Composer) obj2;
                // Unboxing the Integer throws NullPointerException if the caller passes null.
                int intValue = (Integer) obj3;

                return BrivoBexScreen.paddedContent(screen,
                        header,
                        dataSource,
                        loader,
                        footer,
                        title,
                        context,
                        actions,
                        onSelect,
                        stateProvider,
                        itemBuilder,
                        emptyState,
                        errorState,
                        loadingState,
                        retryAction,
                        refreshAction,
                        pageTitle,
                        pageSubtitle,
                        sortOrder,
                        filter,
                        footerState,
                        paddingValues,
                        composer,
                        intValue
                );
            }
            // Every non-zero kind takes this path, so an instance here must be called with a
            // BoxScope first, not padding.
            default: {
                // Padding comes from the value captured by the second constructor rather than from
                // the call arguments.
                PaddingValues paddingValues = (PaddingValues) provider;
                BoxScope boxScope = (BoxScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;

                return BrivoBexScreen.boxWithRefresh(screen,
                        dataSource,
                        loader,
                        header,
                        paddingValues,
                        title,
                        context,
                        actions,
                        onSelect,
                        footer,
                        itemBuilder,
                        emptyState,
                        errorState,
                        loadingState,
                        retryAction,
                        refreshAction,
                        pageTitle,
                        pageSubtitle,
                        sortOrder,
                        filter,
                        footerState,
                        boxScope,
                        composer,
                        intValue
                );
            }
        }
    }
}
