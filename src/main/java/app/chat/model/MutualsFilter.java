package app.chat.model;

public final class MutualsFilter extends filters.FilterKey {
    public static final MutualsFilter MUTUALS = new MutualsFilter("mutuals", 2131887085, 1);

    /**
     * All instances compare equal whatever their constructor arguments, consistent with the
     * constant hashCode. toString also ignores the arguments.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MutualsFilter)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 338414506;
    }

    @Override
    public final String toString() {
        return "Mutuals";
    }

    public MutualsFilter(String str, int i, int i2) {
        super(str, i, i2);
    }
}
