/*
 * Acts as a zero-argument callback that starts work in a coroutine scope against a shared
 * GroupsInteractors instance. The mode picks which coroutine or action runs, and the two-argument
 * constructor fixes it to 5, which lands in the default branch. Each launch goes through
 * CoroutineUtils.launch with the same scope and the same trailing arguments, so the branches
 * differ only in the coroutine object they build.
 */
package app.ui.account;

import app.predictions2.ResetScrollAction;

import kotlinx.coroutines.CoroutineScope;
import coroutines.CoroutineUtils;

import groups.DiscoverState;
import groups.GroupsInteractors;
import groups.PendingRequestsState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import brisania.BrisaNiaSideSheet;

import status.StatusUpdateCoroutine;

public final class ScopeLauncher implements Function0 {
    public final int mode;
    public final GroupsInteractors state;
    public final CoroutineScope scope;

    /**
     * Modes 0 to 4 each pick a distinct action, and any other value behaves like mode 5.
     */
    public ScopeLauncher(CoroutineScope coroutineScope, GroupsInteractors groupsInteractors, int i) {
        this.mode = i;
        this.scope = coroutineScope;
        this.state = groupsInteractors;
    }

    public ScopeLauncher(CoroutineScope coroutineScope, GroupsInteractors groupsInteractors) {
        this.mode = 5;
        this.state = groupsInteractors;
        this.scope = coroutineScope;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0 -> {
                // Each coroutine is built from the interactors with a null second argument. Modes
                // 0 and 1 build different coroutine classes over the same state.
                AccountLoadCoroutine continuation = new AccountLoadCoroutine(this.state, null);
                CoroutineUtils.launch(this.scope, null, null, continuation, 3);
                return Unit.INSTANCE;
            }
            case 1 -> {
                AccountRefreshCoroutine continuation2 = new AccountRefreshCoroutine(this.state, null);
                CoroutineUtils.launch(this.scope, null, null, continuation2, 3);
                return Unit.INSTANCE;
            }
            case 2 -> {
                ResetScrollAction continuation3 = new ResetScrollAction(this.state, null);
                CoroutineUtils.launch(this.scope, null, null, continuation3, 3);
                return Unit.INSTANCE;
            }
            case 3 -> {
                StatusUpdateCoroutine continuation2 = new StatusUpdateCoroutine(this.state, null);
                CoroutineUtils.launch(this.scope, null, null, continuation2, 3);
                return Unit.INSTANCE;
            }
            case 4 -> {
                // Mode 4 hands both the scope and the state to launchCloseDrawer and returns its
                // result instead of Unit.
                return BrisaNiaSideSheet.launchCloseDrawer(this.scope, this.state);
            }
            default -> {
                GroupsInteractors groupsInteractors = this.state;
                // Only launch when the state change to Closed is allowed.
                if (((Boolean) groupsInteractors.confirmStateChange.invoke(PendingRequestsState.Closed)).booleanValue()) {
                    DiscoverState continuation3 = new DiscoverState(groupsInteractors, null);
                    CoroutineUtils.launch(this.scope, null, null, continuation3, 3);
                }
                // True is returned whether or not the launch happened, so the result does not show
                // whether the change to Closed was refused.
                return Boolean.TRUE;
            }
        }
    }
}
