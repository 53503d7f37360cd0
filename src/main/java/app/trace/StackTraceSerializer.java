package app.trace;

/**
 * ThrowableFormatter uses toString for single frames, and getModuleName plus getPackageInformation
 * for summarized runs. It throws IllegalArgumentException when no serializer is set.
 */
public interface StackTraceSerializer {
    /**
     * Converts the given {@link StackTraceElement} into a {@link String} representation.
     *
     * @param element The {@link StackTraceElement} to convert.
     *
     * @return The {@link String} representation.
     */
    String toString(StackTraceElement element, boolean trimCommon, boolean packageNames);

    /**
     * Converts the given {@link StackTraceElement} into a {@link String} representation of the
     * package information associated with the {@link StackTraceElement}.
     *
     * @param element The {@link StackTraceElement} to convert.
     *
     * @return The {@link String} representation of the package information.
     */
    String getPackageInformation(StackTraceElement element);

    /**
     * Converts the given {@link StackTraceElement} into a {@link String} representation of the
     * module information associated with the {@link StackTraceElement}.
     *
     * @param element The {@link StackTraceElement} to convert.
     *
     * @return The {@link String} representation of the module information.
     */
    String getModuleName(StackTraceElement element);
}
