package app.compose.callbacks;

import He.Function1;

import android.net.Uri;

import java.util.List;

/**
 * Media callback: kind 0 adds a single uri, the others a list of uris.
 */
public final class UriListDispatcher implements Function1 {
    public final int kind;
    public final ComposerCallbacks source;

    public UriListDispatcher(ComposerCallbacks source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke(Object p0) {
        // Kind 0 expects one Uri; any other kind expects a List of uris.
        switch (kind) {
            case 0: return GaltaNexBottomAppBar.onAddMediaUri(source, (Uri) p0);
            default: return GaltaNexBottomAppBar.addAllMediaUris(source, (List) p0);
        }
    }
}
