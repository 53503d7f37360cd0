/*
 * Upload state printed as None, with index 3 in INSTANCE. Equality depends only on the class, so
 * NoneState objects with different indexes still compare equal, consistent with the fixed hash.
 */
package status;

public final class NoneState extends UploadState {

    public static final NoneState INSTANCE = new NoneState(3);

    public NoneState(int i) {
        super(i);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof NoneState) && true;
    }

    @Override
    public int hashCode() {
        return -250871733;
    }

    @Override
    public String toString() {
        return "None";
    }
}
