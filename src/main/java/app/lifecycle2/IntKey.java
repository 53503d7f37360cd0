/*
 * An int wrapper whose equality, hash and string form all come from the single value. Two IntKeys
 * holding the same number are therefore interchangeable keys in hashed collections.
 */
package app.lifecycle2;

public final class IntKey {
    public final int value;

    public IntKey(int value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof IntKey && value == ((IntKey) other).value;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(value);
    }

    @Override
    public final String toString() {
        return String.valueOf(value);
    }
}
