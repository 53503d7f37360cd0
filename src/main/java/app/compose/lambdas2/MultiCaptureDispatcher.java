/*
 * Forwards the follow profiles ui state and six callbacks to one of three screen renderers. The
 * first constructor takes the kind and a PaddingValues payload for the two padded list entries.
 * The second fixes kind 2, takes a Function0 payload for the screen content body, and accepts its
 * arguments in that body's order.
 */
package app.compose.lambdas2;

import He.Function0;
import He.Function1;
import He.Function2;

import I.PaddingValues;

import v0.Composer;

/**
 * Composable lambda capturing the ui state and its callbacks; {@code kind} selects
 * the body. The payload is the content padding for kinds 0 and 1 and a callback otherwise.
 */
public final class MultiCaptureDispatcher implements Function2 {
    public final int kind;
    public final FollowProfilesUiState host;
    /**
     * Typed Object because it holds PaddingValues for kinds 0 and 1 and a Function0 for kind 2,
     * and invoke casts it by kind.
     */
    public final Object payload;
    public final Function1 first;
    public final Function1 second;
    public final Function2 third;
    public final Function0 fourth;
    public final Function0 fifth;
    public final K.E_2 sixth;

    /**
     * Kinds 0 and 1 cast the payload back to PaddingValues, so this constructor pairs with those
     * kinds.
     */
    public MultiCaptureDispatcher(FollowProfilesUiState host, PaddingValues payload, Function1 first, Function1 second, Function2 third, Function0 fourth, Function0 fifth, K.E_2 sixth, int kind) {
        this.kind = kind;
        this.host = host;
        this.payload = payload;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }

    public MultiCaptureDispatcher(FollowProfilesUiState host, K.E_2 sixth, Function0 fourth, Function1 first, Function1 second, Function2 third, Function0 fifth, Function0 payload) {
        this.kind = 2;
        this.host = host;
        this.sixth = sixth;
        this.fourth = fourth;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fifth = fifth;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (kind) {
            case 0: {
                PaddingValues payload = (PaddingValues) this.payload;
                return FollowProfilesScreen.paddedFollowsListEntry(host, first, second, third, fourth, fifth, sixth, payload, (Composer) p0, ((Integer) p1).intValue());
            }
            case 1: {
                PaddingValues payload = (PaddingValues) this.payload;
                return FollowProfilesScreen.renderPaddedFollows(host, first, second, third, fourth, fifth, sixth, payload, (Composer) p0, ((Integer) p1).intValue());
            }
            // Kind 2 and any other value call the screen content renderer in its own order: state,
            // sixth, fourth, first, second, third, fifth, then the payload.
            default: {
                Function0 payload = (Function0) this.payload;
                return FollowProfilesScreen.renderScreenContent(host, sixth, fourth, first, second, third, fifth, payload, (Composer) p0, ((Integer) p1).intValue());
            }
        }
    }
}
