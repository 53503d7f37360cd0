package app.trace;

/**
 * It has one abstract method, so a lambda or method reference can implement it.
 */
public interface PackageResolver {
    /**
     * Resolves the {@link Package} associated with the given class name, using a given
     * {@link ClassLoader}.
     *
     * @param classLoader The {@link ClassLoader}.
     * @param className The name of the {@link Class} defined by the {@link Package}.
     *
     * @return The resolved {@link Package} instance.
     */
    Package getPackage(ClassLoader classLoader, String className);
}
