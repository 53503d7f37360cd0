/*
 * Supplies the preview screen from CreateGroupScreen whenever this zero-argument function is
 * invoked.
 */
package app.group.create;

import functions.Function0;

public final class GroupDefaultSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return CreateGroupScreen.previewScreen();
    }
}
