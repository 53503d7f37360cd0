package app.chat.model;

public final class FollowersFilter extends filters.FilterKey {
    public static final FollowersFilter FOLLOWERS = new FollowersFilter("followers", 2131886704, 3);

    /**
     * All instances compare equal whatever their constructor arguments, consistent with the
     * constant hashCode. toString also ignores the arguments.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FollowersFilter)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -2055332320;
    }

    @Override
    public final String toString() {
        return "Followers";
    }

    public FollowersFilter(String str, int i, int i2) {
        super(str, i, i2);
    }
}
