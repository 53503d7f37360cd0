/*
 * Base for sources holding one final file; each subclass decides how getFile returns it.
 */
package app.files;

import java.io.File;

public abstract class FileSource {
    public final File file;

    public FileSource(File file) {
        this.file = file;
    }

    public abstract File getFile();
}
