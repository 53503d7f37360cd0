/*
 * Holds a Uri and, when invoked with a Composer and boxed flags, renders it. Kind 0 uses the group
 * avatar preview, and any other kind uses the details header image.
 */
package app.groups.components;

import android.net.Uri;

import androidx.compose.runtime.Composer;

import app.ui.account.Size78Dp;

import kotlin.jvm.functions.Function2;

public final class UriInvoker implements Function2 {
    public final int kind;
    public final Uri uri;

    public UriInvoker(Uri uri, int kind) {
        this.kind = kind;
        // Kind 1 skips the constant read; every other kind, including 0, performs it.
        switch (kind) {
            case 1:
                break;
            default:
                // reading the constant makes sure its class is initialised
                Size78Dp sc78 = Size78Dp.Size78;
                break;
        }
        this.uri = uri;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int kind = this.kind;
        Uri u = this.uri;
        switch (kind) {
            case 0:
                // Kind 0 reads the constant again before the preview call. The default branch does
                // not.
                Size78Dp sc78 = Size78Dp.Size78;
                return EditGroupDetailsAvatarKt.EditGroupAvatarPreview(u, (Composer) composer, (Integer) changed);
            default:
                // changed is passed on as an Integer without being unboxed here.
                return EditGroupDetailsContentKt.headerImage(u, (Composer) composer, (Integer) changed);
        }
    }
}
