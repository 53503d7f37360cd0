/*
 * Base of the upload states, where index tags the subtype as the shown subclasses set it: 0 error,
 * 1 uploading, 2 waiting, 3 none.
 */
package status;

public abstract class UploadState {
    public final int index;

    public UploadState(int i) {
        this.index = i;
    }
}
