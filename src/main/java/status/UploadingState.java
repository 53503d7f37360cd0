/*
 * Upload-in-progress state with its index fixed at 1. Its float progress drives equality, hashing
 * and the text Uploading(progress=...).
 */
package status;

public final class UploadingState extends UploadState {
    public final float progress;

    public UploadingState(float f) {
        super(1);
        this.progress = f;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UploadingState)) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0, which agrees with
        // Float.hashCode, so equal objects hash alike.
        return Float.compare(this.progress, ((UploadingState) obj).progress) == 0;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(this.progress);
    }

    @Override
    public String toString() {
        return "Uploading(progress=" + this.progress + ")";
    }
}
