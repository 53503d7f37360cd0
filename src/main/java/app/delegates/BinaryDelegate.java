/*
 * Turns a holder, an index and a kind into a composable lambda that, on each call, passes them
 * with the composer and flags to one of two static functions of the holder's class.
 */
package app.delegates;

import functions.Function2;

import runtime.Composer;

// trong đây sẽ có intValue-> các cờ đánh dấu,...dùng để quản lý lại.
public final class BinaryDelegate implements Function2 {
    public final int kind;
    public final AppearanceBottomSheet holder;
    public final int index;

    /**
     * The last int is kind; index is passed on unchanged to whichever function runs.
     */
    public BinaryDelegate(AppearanceBottomSheet holder, int index, int i) {
        this.kind = i;
        this.holder = holder;
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        switch (kind) {
            case 0:
                return AppearanceBottomSheet.invokeRoute(this.holder, this.index, composer, intValue);
            // Any kind other than 0 goes to the screen function.
            default:
                return AppearanceBottomSheet.invokeScreen(this.holder, this.index, composer, intValue);
        }
    }
}
