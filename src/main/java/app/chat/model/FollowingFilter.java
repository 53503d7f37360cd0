package app.chat.model;

public final class FollowingFilter extends filters.FilterKey {
    public static final FollowingFilter FOLLOWING = new FollowingFilter("following", 2131886705, 4);

    /**
     * All instances compare equal whatever their constructor arguments, consistent with the
     * constant hashCode. toString also ignores the arguments.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FollowingFilter)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -2055328612;
    }

    @Override
    public final String toString() {
        return "Following";
    }

    public FollowingFilter(String str, int i, int i2) {
        super(str, i, i2);
    }
}
