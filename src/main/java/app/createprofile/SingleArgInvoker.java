/*
 * Holds a Z_2 value and an index. Invoking with index 0 calls hideDialog$lambda$0, and any other
 * index calls showDialog$lambda$1; each call is given the same stored value.
 */
package app.createprofile;

import v0.Z_2;

public final class SingleArgInvoker implements He.a_2 {
    public final int index;
    public final Z_2 target;

    public SingleArgInvoker(Z_2 target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override // He.a_2
    public final Object invoke() {
        int i = this.index;
        Z_2 state = this.target;
        switch (i) {
            case 0:
                return CreateProfileScreenKt.hideDialog$lambda$0(state);
            default:
                return CreateProfileScreenKt.showDialog$lambda$1(state);
        }
    }
}
