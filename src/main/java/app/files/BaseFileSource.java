/*
 * Abstract FileSource subclass that only passes its file to the parent constructor.
 */
package app.files;

import java.io.File;

public abstract class BaseFileSource extends FileSource {
    public BaseFileSource(File file) {
        super(file);
    }
}
