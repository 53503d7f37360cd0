/*
 * Binds an N0.h_2, an O0_2 and a Function0, so a zero-argument callback later runs one of three
 * dismiss helpers with them. kind selects the helper.
 */
package app.groups.components;

import app.task2.PelriTorScreen;

import g1.O0_2;

import kotlin.jvm.functions.Function0;

public final class RepoSupplier implements Function0 {
    public final int kind;
    public final N0.h_2 repo;
    public final O0_2 state;
    public final Function0 provider;

    public RepoSupplier(N0.h_2 focusManager, O0_2 keyboardController, Function0 provider, int kind) {
        this.kind = kind;
        this.repo = focusManager;
        this.state = keyboardController;
        this.provider = provider;
    }

    @Override
    public final Object invoke() {
        // 0 and 1 go to the two sheet-dismiss helpers. Any other value goes to the screen-level
        // dismissKeyboard helper with the same three arguments.
        switch (this.kind) {
            case 0:
                return EditGroupDetailsContentKt.dismissGroupSheet(this.repo, this.state, this.provider);
            case 1:
                return EditGroupDetailsContentKt.dismissGroupSheetFromHeader(this.repo, this.state, this.provider);
            default:
                return PelriTorScreen.dismissKeyboard(this.repo, this.state, this.provider);
        }
    }
}
