package app.chat.model;

public final class VerifiedFilter extends filters.FilterKey {
    public static final VerifiedFilter VERIFIED = new VerifiedFilter("verified_followers", 2131887800, 2);

    /**
     * All instances compare equal whatever their constructor arguments, consistent with the
     * constant hashCode. toString gives "Verified", not the stored key.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VerifiedFilter)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -977012899;
    }

    @Override
    public final String toString() {
        return "Verified";
    }

    public VerifiedFilter(String str, int i, int i2) {
        super(str, i, i2);
    }
}
