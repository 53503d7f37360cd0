/*
 * Holds two distinct shared instances; without an equals override they differ only by identity.
 */
package app.window;

public final class Sentinels {
    public static final Sentinels first = new Sentinels();
    public static final Sentinels second = new Sentinels();
}
