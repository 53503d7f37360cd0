/*
 * A stateless one-argument function that forwards its d0_2 argument to
 * DoubleAvatarLayout.placeEmpty and returns the result.
 */
package app.account;

import d1.d0_2;

import kotlin.jvm.functions.Function1;

public final class ProfileMapper implements Function1 {
    public ProfileMapper() {
    }

    @Override
    public final Object invoke(Object p0) {
        return DoubleAvatarLayout.placeEmpty((d0_2) p0);
    }
}
