/*
 * One-argument callback where arity selects the handler. Arity 0 casts the value to x.l and
 * returns CreateProfileScreenKt.uiStateAnimationSpecs. Arities 1 through 11 cast it to v1.w_2 and
 * each call a distinct ComposableSingletons change action. Every other value, including negatives,
 * goes to locationChangedAction with the same v1.w_2 cast.
 */
package app.createprofile;

import He.k_2;

public final class ViewInvoker implements k_2 {
    public final int arity;

    public ViewInvoker(int arity) {
        this.arity = arity;
    }

    @Override // He.k_2
    public final Object invoke(Object value) {
        int i = this.arity;
        // The value must be castable to the type its branch expects, or ClassCastException is
        // thrown.
        switch (i) {
            case 0:
                return CreateProfileScreenKt.uiStateAnimationSpecs((x.l) value);
            case 1:
                return ComposableSingletons.titleChangedAction((v1.w_2) value);
            case 2:
                return ComposableSingletons.headerChangedAction((v1.w_2) value);
            case 3:
                return ComposableSingletons.handleChangedAction((v1.w_2) value);
            case 4:
                return ComposableSingletons.linkChangedAction((v1.w_2) value);
            case 5:
                return ComposableSingletons.bioTextChangedAction((v1.w_2) value);
            case 6:
                return ComposableSingletons.avatarChangedAction((v1.w_2) value);
            case 7:
                return ComposableSingletons.urlChangedAction((v1.w_2) value);
            case 8:
                return ComposableSingletons.tagChangedAction((v1.w_2) value);
            case 9:
                return ComposableSingletons.nameChangedAction((v1.w_2) value);
            case 10:
                return ComposableSingletons.onBioAction((v1.w_2) value);
            case 11:
                return ComposableSingletons.emailChangedAction((v1.w_2) value);
            default:
                return ComposableSingletons.locationChangedAction((v1.w_2) value);
        }
    }
}
