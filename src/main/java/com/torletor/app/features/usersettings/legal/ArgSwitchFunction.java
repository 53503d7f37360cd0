/*
 * Bridges a generic two-argument call to one of two static LegalScreen methods, passing the stored
 * screen and index along with the arguments cast to a Composer and an int.
 */
package com.torletor.app.features.usersettings.legal;

import functions.Function2;

import runtime.Composer;

public final class ArgSwitchFunction implements Function2 {
    public final int index;
    public final LegalScreen owner;
    // Chooses which of the LegalScreen content lambdas invoke() runs.
    public final int selector;

    public ArgSwitchFunction(LegalScreen screen, int index, int i) {
        this.selector = i;
        this.owner = screen;
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int selector = this.selector;
        Composer composer = (Composer) obj;
        // Unboxing throws a ClassCastException for a non-Integer argument and a
        // NullPointerException for null.
        int changed = (Integer) obj2;
        switch (selector) {
            case 0:
                return LegalScreen.linkContent(this.owner, this.index, composer, changed);
            default:
                // Any selector other than 0 lands here.
                return LegalScreen.linkRow(this.owner, this.index, composer, changed);
        }
    }
}
