/*
 * Builds Coil cache keys for File data. The key is the path alone, or with includeTimestamp the
 * path plus lastModified, so a file rewritten in place gets a new key.
 */
package app.files2;

import java.io.File;

import coil.key.Keyer;
import coil.request.Options;

public final class FileKeyMapper implements Keyer {
    public final boolean includeTimestamp;

    public FileKeyMapper(boolean includeTimestamp) {
        this.includeTimestamp = includeTimestamp;
    }

    @Override
    public final String key(Object data, Options request) {
        File file = (File) data;
        // For example, /a/b.png with lastModified 42 gives "/a/b.png:42"; a missing file reports
        // 0.
        return includeTimestamp
                ? file.getPath() + ':' + file.lastModified()
                : file.getPath();
    }
}
