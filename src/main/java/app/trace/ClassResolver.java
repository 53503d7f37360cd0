package app.trace;

/**
 * It has one abstract method, so a lambda or method reference can implement it.
 */
public interface ClassResolver {
    /**
     * A method for resolving {@link Class} instances from the given {@code name}.
     *
     * @param name The name of the {@link Class} to load.
     *
     * @return The {@link Class} instance.
     */
    Class loadClass(String name);
}
