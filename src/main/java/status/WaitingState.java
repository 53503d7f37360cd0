/*
 * Waiting upload state, with index 2 in its shared INSTANCE. equals checks only the class, so a
 * WaitingState built with another index still equals INSTANCE, and the constant hash keeps that
 * consistent.
 */
package status;

public final class WaitingState extends UploadState {

    public static final WaitingState INSTANCE = new WaitingState(2);

    public WaitingState(int i) {
        super(i);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof WaitingState) && true;
    }

    @Override
    public int hashCode() {
        return -1483978662;
    }

    @Override
    public String toString() {
        return "Waiting";
    }
}
