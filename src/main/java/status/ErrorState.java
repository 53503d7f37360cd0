/*
 * Error upload state, with index 0 in its shared INSTANCE. Every ErrorState equals every other one
 * whatever its index, which the constant hash code matches.
 */
package status;

public final class ErrorState extends UploadState {

    public static final ErrorState INSTANCE = new ErrorState(0);

    public ErrorState(int i) {
        super(i);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof ErrorState) && true;
    }

    @Override
    public int hashCode() {
        return 804692821;
    }

    @Override
    public String toString() {
        return "Error";
    }
}
