/*
 * Reuses one four-argument animated content lambda for five bodies, across the composer, groups,
 * poll, image preview and verification screens. The two captures are stored as Object and cast by
 * kind. Invoke receives the animated scope, the target state, the composer and an Integer, and
 * passes all four after the captures.
 */
package app.compose.callbacks;

import He.Function4;

import I.PaddingValues;
import I.RowScope;

import app.timeline.actions.ComposePollViewKt;
import app.galtanex.ComposeState;
import app.galtanex.PollState;
import app.common.media.RemovableImagePreviewKt;
import app.usersettings.verification.SelectVerificationScreen;
import app.usersettings.verification.SelectVerificationUiState;

import com.torletor.app.features.groups.main.tabs.MyGroupsTabKt;
import com.torletor.app.features.timeline.galtanex.poll.OptionInputAction;

import nav.NavHandler;

import I0.Modifier;
import v0.Composer;

import x.AnimatedContentScope;

import He.Function1;

/**
 * Animated content lambda with two captures; {@code kind} selects the body and the
 * types of the captures and of the target state.
 */
public final class OptionActionDispatcher implements Function4 {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Nothing ties kind to the captured types. The caller must pass the pair that the chosen case
     * casts to, or invoke throws ClassCastException.
     */
    public OptionActionDispatcher(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2, Object p3) {
        // Kind 0 expects a PollState target and kind 2 an OptionInputAction. Kinds 1 and 3, and 4
        // or above, unbox the target state as a Boolean, so a null there fails.
        switch (kind) {
            case 0: return GaltaNexBottomAppBar.renderAnimatedPollContentEntry((ComposeState) first, (ComposerCallbacks) second, (AnimatedContentScope) p0, (PollState) p1, (Composer) p2, ((Integer) p3).intValue());
            case 1: return MyGroupsTabKt.emptyOrErrorWrapper((PaddingValues) first, (NavHandler) second, (AnimatedContentScope) p0, ((Boolean) p1).booleanValue(), (Composer) p2, ((Integer) p3).intValue());
            case 2: return ComposePollViewKt.animatedActionContentRecompose((RowScope) first, (Function1) second, (AnimatedContentScope) p0, (OptionInputAction) p1, (Composer) p2, ((Integer) p3).intValue());
            case 3: return RemovableImagePreviewKt.loadingIndicator((Modifier) first, (v0.Z0_2) second, (AnimatedContentScope) p0, ((Boolean) p1).booleanValue(), (Composer) p2, ((Integer) p3).intValue());
            default: return SelectVerificationScreen.animatedContentWrapper((SelectVerificationUiState.State) first, (Function1) second, (AnimatedContentScope) p0, ((Boolean) p1).booleanValue(), (Composer) p2, ((Integer) p3).intValue());
        }
    }
}
