/*
 * Renders either the hashtags tab scaffold or the trailing icon of a search field, as a
 * two-argument function the composer calls with itself and a change mask. Variant 0 only casts its
 * stored fields and delegates. Variant 1 chooses among four outcomes using focus, query and
 * active: a clear icon, a tappable search icon, a passive search icon, or nothing. The clear
 * icon's cached action is rebuilt when any of its inputs changes, while the search icon's action
 * is cached once. Every branch opens a composer group with its own key and closes it before
 * tracing ends.
 */
package app.discover2;

import alertdescription.MultiAction;
import androidx.compose.ui.graphics.vector.ImageVector;
import callbacks.IndexedAction;
import colors.AccentTints;
import colors.IconTints;
import dimens.DpDimens;
import functions.Function0;
import functions.Function1;
import functions.Function2;
import graphics.TintColors;
import helpers.ComposeHelpers;
import interaction.InteractionSource;
import lang.Unit;
import layout.PaddingValues;
import lazylist.LazyListState;
import app.ui.prediction.IconComponent;
import modifier.Modifier;
import modifier.ModifierCompanion;
import platform.KeyboardController;
import resources.DispatcherFactory;
import resources.IconResources;
import resources.PainterResourceLoader;
import resources.StringResources;
import runtime.ComposeThemeState;
import runtime.Composer;
import runtime.ComposerCompanion;
import runtime.ComposerImpl;
import runtime.ComposerTracing;
import runtime.EmptyMarker;
import runtime.ReadableState;
import app.discover.HashTagsTabUiState;
import text.SearchFieldValue;

public final class SearchBarComposable implements Function2 {
    // Selects which composable body this lambda renders.
    public final int variant;
    /**
     * Holds the focus state (a ComposeThemeState read as a Boolean) in variant 1 and the
     * PaddingValues in variant 0.
     */
    public final Object stateOrPadding;
    /**
     * Holds the query String in variant 1 and the refresh Function0 in variant 0.
     */
    public final Object queryOrCallback;
    /**
     * In variant 1, this chooses between the search-icon branches whenever the clear icon is not
     * shown.
     */
    public final boolean active;
    /**
     * Passed along with each tappable icon's action in variant 1, and straight to the scaffold in
     * variant 0.
     */
    public final boolean enabled;
    public final Function0 onClick;
    public final Function1 onResult;
    /**
     * Holds the payload handed to the clear action in variant 1 and the load-more Function0 in
     * variant 0.
     */
    public final Object payloadOrCallback;
    /**
     * Holds the SearchFieldValue in variant 1 and the HashTagsTabUiState in variant 0.
     */
    public final Object valueOrUiState;
    /**
     * Holds the KeyboardController in variant 1 and the LazyListState in variant 0.
     */
    public final Object controllerOrListState;

    /**
     * focusState.getValue must return a Boolean, since invoke unboxes it without a check.
     */
    public SearchBarComposable(ComposeThemeState focusState, String query, boolean active, boolean enabled, Function0 onClick, Function1 onResult, Object payload, SearchFieldValue fieldValue, KeyboardController keyboardController) {
        this.variant = 1;
        this.stateOrPadding = focusState;
        this.queryOrCallback = query;
        this.active = active;
        this.enabled = enabled;
        this.onClick = onClick;
        this.onResult = onResult;
        this.payloadOrCallback = payload;
        this.valueOrUiState = fieldValue;
        this.controllerOrListState = keyboardController;
    }

    public SearchBarComposable(boolean active, boolean enabled, PaddingValues paddingValues, Function0 onClick, HashTagsTabUiState hashTagsTabUiState, LazyListState lazyListState, Function0 onRefresh, Function0 onLoadMore, Function1 onResult) {
        this.variant = 0;
        this.active = active;
        this.enabled = enabled;
        this.stateOrPadding = paddingValues;
        this.onClick = onClick;
        this.valueOrUiState = hashTagsTabUiState;
        this.controllerOrListState = lazyListState;
        this.queryOrCallback = onRefresh;
        this.payloadOrCallback = onLoadMore;
        this.onResult = onResult;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                return DiscoverSearchHashTagsTabKt.hashtagsTabScaffoldEntry(this.active, this.enabled, (PaddingValues) this.stateOrPadding, this.onClick, (HashTagsTabUiState) this.valueOrUiState, (LazyListState) this.controllerOrListState, (Function0) this.queryOrCallback, (Function0) this.payloadOrCallback, this.onResult, (Composer) composerArg, ((Integer) changedArg).intValue());
            default:
                // focusState and query must be non-null, because getValue and query.length() are
                // called on every execution of this branch.
                ReadableState focusState = (ComposeThemeState) this.stateOrPadding;
                String query = (String) this.queryOrCallback;
                SearchFieldValue fieldValue = (SearchFieldValue) this.valueOrUiState;
                KeyboardController keyboardController = (KeyboardController) this.controllerOrListState;
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // The first argument is bit 0 of the mask, and the second is whether bits 0 and 1
                // differ from 2. For changed = 2 that gives (0, false); for changed = 3 it gives
                // (1, true). When shouldExecute returns false, skipToGroupEnd skips the whole body
                // and nothing is drawn.
                if (!composerImpl.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    composerImpl.skipToGroupEnd();
                } else {
                    if (ComposerTracing.isTraceInProgress()) {
                        ComposerTracing.traceEventStart("com.torletor.core.ui.common.components.basic.TruthSearchBar.<anonymous> (TruthSearchBar.kt:65)");
                    }
                    EmptyMarker empty = ComposerCompanion.EMPTY;
                    // The clear icon appears only when the field is focused and the query is
                    // non-empty, for example focused with "ab".
                    if (((Boolean) focusState.getValue()).booleanValue() && query.length() > 0) {
                        composerImpl.startGroup(1971243246);
                        ImageVector clearIcon = PainterResourceLoader.clearIcon();
                        Modifier iconModifier = ComposeHelpers.withDimen(ModifierCompanion.INSTANCE, DpDimens.DEFAULT);
                        InteractionSource interactionSource = DispatcherFactory.rememberInteractionSource(composerImpl);
                        // The non-short-circuit | makes every changed and changedInstance call
                        // run, in a fixed order, instead of stopping at the first true one.
                        boolean callbacksChanged = composerImpl.changed(this.onClick) | composerImpl.changed(this.onResult);
                        // The Object payload is compared with changedInstance, while the other
                        // inputs use changed.
                        boolean invalid = composerImpl.changedInstance(this.payloadOrCallback) | callbacksChanged | composerImpl.changed(fieldValue) | composerImpl.changed(keyboardController);
                        // The click handler is cached across recompositions until one of its inputs changes.
                        Object onClear = composerImpl.rememberedValue();
                        // On the first pass rememberedValue returns EMPTY, so a MultiAction is
                        // built and cached. Later, if only fieldValue changes, invalid is true and
                        // a new action replaces the cached one.
                        if (invalid || onClear == empty) {
                            onClear = new MultiAction(this.onClick, this.onResult, this.payloadOrCallback, fieldValue, keyboardController, 5);
                            composerImpl.updateRememberedValue(onClear);
                        }
                        Modifier clickableModifier = androidx.compose.foundation.a_2.e(iconModifier, interactionSource, null, this.enabled, null, (Function0) onClear, 24);
                        // The content description is read from a string resource, and the tint is
                        // picked by themedColor from the primary and secondary IconTints.
                        IconComponent.icon(clearIcon, StringResources.getString(composerImpl, 2131886310), clickableModifier, ComposeHelpers.themedColor(IconTints.primary, IconTints.secondary, composerImpl), composerImpl, 0, 0);
                        composerImpl.endGroup(false);
                    } else {
                        // Reached when the field is unfocused or the query is empty. For example,
                        // an active field with an empty query shows the tappable search icon.
                        if (query.length() == 0 && this.active) {
                            composerImpl.startGroup(1972575006);
                            ImageVector searchIcon = IconResources.searchIcon();
                            Modifier iconModifier = ComposeHelpers.withDimen(ModifierCompanion.INSTANCE, DpDimens.DEFAULT);
                            InteractionSource interactionSource = DispatcherFactory.rememberInteractionSource(composerImpl);
                            // No inputs are checked here, so the action is built on the first pass
                            // and reused on every later recomposition of this branch.
                            Object onSearchClick = composerImpl.rememberedValue();
                            if (onSearchClick == empty) {
                                onSearchClick = new IndexedAction(26);
                                composerImpl.updateRememberedValue(onSearchClick);
                            }
                            Modifier clickableModifier = androidx.compose.foundation.a_2.e(iconModifier, interactionSource, null, this.enabled, null, (Function0) onSearchClick, 24);
                            IconComponent.icon(searchIcon, StringResources.getString(composerImpl, 2131887558), clickableModifier, ComposeHelpers.themedColor(AccentTints.secondary, AccentTints.primary, composerImpl), composerImpl, 0, 0);
                        } else if (this.active || query.length() <= 0) {
                            composerImpl.startGroup(1968163644);
                        } else {
                            composerImpl.startGroup(1973233446);
                            // A passive icon with no click action, drawn with the DEFAULT tint.
                            IconComponent.icon(IconResources.searchIcon(), StringResources.getString(composerImpl, 2131887558), ComposeHelpers.withDimen(ModifierCompanion.INSTANCE, DpDimens.DEFAULT), TintColors.DEFAULT, composerImpl, 3072, 0);
                        }
                        // Closes whichever of the three groups opened above.
                        composerImpl.endGroup(false);
                    }
                    if (ComposerTracing.isTraceInProgress()) {
                        ComposerTracing.traceEventEnd();
                    }
                }
                // Variant 1 always returns Unit, whether it drew an icon, drew nothing, or skipped
                // the group.
                return Unit.INSTANCE;
        }
    }
}
