/*
 * Binds a DeleteGroupViewModel and a state value into a three-argument composable callback. The
 * callback renders DeleteGroupScreen.screenContent with the p0_2 scope, Composer and Integer
 * supplied at call time.
 */
package app.config;

import I.p0_2;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

import v0.Z0_2;
import v0.Z_2;

public final class ConfigLambda
        implements Function3 {
    public final Z0_2 state;
    public final DeleteGroupViewModel viewModel;

    /**
     * The parameter is typed Z_2 but stored in a Z0_2 field, so Z_2 must be assignable to Z0_2.
     */
    public ConfigLambda(DeleteGroupViewModel deleteGroupViewModel, Z_2 state) {
        this.viewModel = deleteGroupViewModel;
        this.state = state;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        DeleteGroupViewModel deleteGroupViewModel = this.viewModel;
        return DeleteGroupScreen.screenContent(deleteGroupViewModel, this.state, (p0_2) object, (Composer) object2, (Integer) object3);
    }
}
