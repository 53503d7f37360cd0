/*
 * Adapts the Kotlin four-argument function interface to LikedByComposables.screenPreview by
 * casting the scope, back-stack entry, Composer and Integer.
 */
package app.likedby;

import androidx.compose.animation.AnimatedContentScope;

import androidx.navigation.NavBackStackEntry;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function4;

public final class UserQuadAdapter implements Function4 {
    @Override
    public Object invoke(Object x1, Object x2, Object x3, Object x4) {
        return LikedByComposables.screenPreview((AnimatedContentScope) x1, (NavBackStackEntry) x2, (Composer) x3, (Integer) x4);
    }
}
