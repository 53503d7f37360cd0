/*
 * Captures a view model, a NavHandler and a Z_2. When invoked as a three-argument slot, it casts
 * the first argument to p0_2 and forwards everything to EditGroupsFeedScreen.routeEntry, returning
 * its result.
 */
package app.editgroups;

import I.p0_2;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

import navigation.NavHandler;

import v0.Z0_2;
import v0.Z_2;

public final class BoundSlotLambda implements Function3 {
    public final EditGroupsFeedViewModel slot;

    public final NavHandler density;

    public final Z0_2 scope;

    public BoundSlotLambda(EditGroupsFeedViewModel vm_ptr, NavHandler density_ptr, Z_2 scope_ptr) {
        this.slot = vm_ptr;
        this.density = density_ptr;
        this.scope = scope_ptr;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        p0_2 innerPadding = (p0_2) scope;
        // The invoke parameter named scope is the p0_2 padding; the field this.scope is a separate
        // value passed as the third argument.
        return EditGroupsFeedScreen.routeEntry(this.slot, this.density, this.scope, innerPadding, (Composer) composer, ((Integer) changed).intValue());
    }
}
