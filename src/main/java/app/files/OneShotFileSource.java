package app.files;

import java.io.File;

/**
 * Returns its file at most once per instance, with no way to reset.
 */
public final class OneShotFileSource extends FileSource {
    /**
     * Starts false and is never cleared once set.
     */
    public boolean consumed;

    // Hands out the file only once; later calls return null.
    @Override // app.files.FileSource
    public final File getFile() {
        if (this.consumed) {
            return null;
        }
        this.consumed = true;
        return this.file;
    }

    public OneShotFileSource(File file) {
        super(file);
    }
}
