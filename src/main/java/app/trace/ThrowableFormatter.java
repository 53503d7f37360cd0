package app.trace;

import flow.StackFrame;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Formats {@link ThrowableData} as text, filtering and grouping stack trace elements by class
 * name prefix. Individual {@link StackTraceElement}s are formatted by the
 * {@link StackTraceSerializer} in {@link #serializer}, which must be set before formatting.
 */
public abstract class ThrowableFormatter {
    /**
     * The trimCommon flag that {@link #format} passes to the serializer.
     */
    public static final boolean defaultTrimCommon = true;

    /**
     * Whether {@link #format} prints suppressed exceptions.
     */
    public static boolean defaultOmitCommon = true;

    /**
     * The instance used for formatting the string representation of individual
     * {@link StackTraceElement}s.
     */
    public static StackTraceSerializer serializer;

    /**
     * Prefix sets matched with String.startsWith. HashSet order is unspecified, so when several
     * prefixes match one name, which one is found first is arbitrary.
     */
    public static final Set ignoredClassNames = Collections.synchronizedSet(new HashSet<>());

    public static final Set ignoredPackageNames = Collections.synchronizedSet(new HashSet<>());

    public static final Set trackedClassNames = Collections.synchronizedSet(new HashSet<>());

    /**
     * Class name prefixes of {@link Throwable}s whose causes are not printed.
     */
    public static final Set trackedPackageNames = Collections.synchronizedSet(new HashSet<>());

    public static boolean enabled = false;

    public static boolean initialized = false;

    /**
     * Writes one grouped run of frames. A repeats of zero or less writes nothing, so callers can
     * flush an empty run unconditionally. One frame is written in full. More frames become a
     * summary: four frames under the prefix "java.util." give the module name, then "java.util.
     * ... 3 more". The serializer is checked only when something is written.
     */
    public static void appendFrameRun(StringBuilder builder, String in, int repeats, StackTraceElement stackTraceElement, boolean trimCommon, boolean packageNames, String header) {
        if (repeats > 0) {
            if (serializer == null) {
                throw new IllegalArgumentException("Stack trace element serializer not initialized.");
            }

            // Append the indent
            builder.append(header);

            // Append the stack trace element
            if (repeats == 1) {
                // Append the non-repeat case
                builder.append(serializer.toString(stackTraceElement, trimCommon, packageNames));
            }
            else {
                // Summarize the repeated elements
                builder.append(String.format("%s%s ... %d more", serializer.getModuleName(stackTraceElement), in, repeats - 1));

                // Only summaries get package information here; single frames get it through the
                // serializer's packageNames flag.
                if (packageNames) {
                    // Append package information
                    builder.append(serializer.getPackageInformation(stackTraceElement));
                }
            }
        }
    }

    /**
     * Appends each non-blank message along the cause chain, outermost first. Blank messages are
     * skipped but the walk continues. A separator is added only when the builder already has text:
     * messages "a", blank, "b" give "a", a line break, then " - Caused by: b".
     */
    public static void appendCauseMessage(Throwable throwable, StringBuilder builder) {
        if (throwable == null) {
            return;
        }

        // Get the message
        String message = throwable.getMessage();
        if (!isBlank(message)) {
            // Append the message
            if (builder.length() != 0) {
                builder.append(System.lineSeparator());
                builder.append(" - Caused by: ");
            }

            // Append only the message
            builder.append(message);
        }

        // Recursive search for additional causes.
        appendCauseMessage(throwable.getCause(), builder);
    }

    /**
     * Steps down depth causes and stops early at the last cause. A depth of zero or less returns
     * throwable itself; depth 2 on A caused by B returns B.
     */
    public static Throwable unwrapCause(Throwable throwable, int depth) {
        if (throwable == null) {
            return null;
        }

        Throwable cause;
        if (depth > 0 && (cause = throwable.getCause()) != null) {
            return unwrapCause(cause, depth - 1);
        }

        // Return the current throwable object
        return throwable;
    }

    /**
     * Renders one throwable, then its suppressed entries and its cause, recursively. The three
     * prefix-set parameters shadow the static fields of the same names, but the cause check reads
     * the static trackedPackageNames. Null gives "".
     */
    public static String formatThrowable(
            ThrowableData throwable,
            String in,
            boolean isCause,
            boolean isSuppressed,
            Set trackedClassNames,
            Set ignoredPackageNames,
            Set ignoredClassNames,
            int count,
            boolean omitCause,
            boolean packageNames,
            boolean trimCommon,
            boolean includeSuppressed) {
        StringBuilder builder = new StringBuilder();
        if (throwable == null) {
            return "";
        }

        final String message = throwable.message;
        final StackFrame[] stackTrace = throwable.stackTrace;
        final String name = throwable.className;

        // Select the stack trace elements to print
        StackTraceElement[] array;
        // A positive count keeps the first count frames with no prefix filtering. Each
        // StackFrame's element must be a StackTraceElement or the cast throws.
        if (count > 0) {
            ArrayList collection = new ArrayList<>();
            for (int i = 0; i < stackTrace.length; ++i) {
                if (i >= count) {
                    break;
                }

                collection.add((StackTraceElement) stackTrace[i].element);
            }

            array = (StackTraceElement[]) collection.toArray(new StackTraceElement[0]);
        }
        else {
            // Otherwise frames are filtered. Frames with a blank class name or an ignored class
            // prefix are dropped. The rest wait in untracked until a tracked frame copies them
            // into the output ahead of itself, so frames after the last tracked frame are dropped.
            ArrayList collection = new ArrayList<>();
            ArrayList untracked = new ArrayList<>();
            final int length = stackTrace.length;

            for (int i = 0; i < length; ++i) {
                final StackTraceElement stackTraceElement = (StackTraceElement) stackTrace[i].element;

                final String className = stackTraceElement.getClassName();
                if (!isBlank(className)) {
                    String prefix = null;
                    Iterator iterator = trackedClassNames.iterator();
                    while (iterator.hasNext()) {
                        String candidate = (String) iterator.next();
                        if (className.startsWith(candidate)) {
                            prefix = candidate;
                            break;
                        }
                    }
                    if (prefix != null) {
                        collection.addAll(untracked);
                        untracked.clear();
                        collection.add(stackTraceElement);
                    }
                    else {
                        iterator = ignoredClassNames.iterator();
                        while (iterator.hasNext()) {
                            String candidate = (String) iterator.next();
                            if (className.startsWith(candidate)) {
                                prefix = candidate;
                                break;
                            }
                        }
                        if (prefix != null) {
                            continue;
                        }

                        untracked.add(stackTraceElement);
                    }
                }
            }

            // With no tracked frame at all, every non-ignored frame is kept, so filtering alone
            // never empties such a trace.
            if (collection.isEmpty()) {
                collection.addAll(untracked);
            }

            array = (StackTraceElement[]) collection.toArray(new StackTraceElement[0]);
        }

        boolean blank = isBlank(message);

        // Append the name label
        if (isCause) {
            builder.append(System.lineSeparator());
            builder.append(in);

            builder.append("Caused by: ");
        }
        else if (isSuppressed) {
            builder.append(System.lineSeparator());
            builder.append(in);

            builder.append("Suppressed: ");
        }

        // Append the name
        builder.append(name);
        // A blank message leaves just the class name, with no trailing ": ".
        if (!isBlank(message)) {
            builder.append(": ");
            builder.append(message);
        }

        StackTraceElement runElement = null;
        String runPrefix = null;
        int repeats = 0;
        final int length2 = array.length;
        // Consecutive frames under the same ignored package prefix collapse into one run. A
        // different prefix or an unmatched frame flushes the run first. For example, three
        // "java.util." frames and then one unmatched frame give one "... 2 more" line, followed by
        // the unmatched frame.
        for (int i = 0; i < length2; ++i) {
            StackTraceElement element = array[i];

            String className = element.getClassName();

            // Find the package prefix that matches the current element.
            Iterator iterator = ignoredPackageNames.iterator();
            String current = null;
            while (iterator.hasNext()) {
                String candidate = (String) iterator.next();
                if (className.startsWith(candidate)) {
                    current = candidate;
                    break;
                }
            }

            // Group consecutive elements that match the same prefix
            if (current != null) {
                // The "\tat " line is opened now; appendFrameRun fills it in when the run ends.
                if (!current.equals(runPrefix)) {
                    // Append the previous run
                    appendFrameRun(builder, runPrefix, repeats, runElement, trimCommon, packageNames, in);

                    // Start a new line for the new run
                    builder.append(System.lineSeparator());
                    builder.append(in);

                    builder.append("\tat ");

                    repeats = 1;
                    runElement = element;
                    runPrefix = current;
                }
                else {
                    ++repeats;
                }
            }
            else {
                // Append the previous run
                appendFrameRun(builder, runPrefix, repeats, runElement, trimCommon, packageNames, in);

                // Append the current element on its own line
                builder.append(System.lineSeparator());
                builder.append(in);

                builder.append("\tat ");

                if (serializer == null) {
                    throw new IllegalArgumentException("Stack trace element serializer not initialized.");
                }

                builder.append(in);
                builder.append(serializer.toString(element, trimCommon, packageNames));

                // Setting repeats to zero makes the next flush write nothing, since this frame was
                // already written in full.
                runPrefix = null;
                repeats = 0;
            }
        }

        // Append the final run
        appendFrameRun(builder, runPrefix, repeats, runElement, trimCommon, packageNames, in);

        // Append the suppressed information if set
        final ThrowableData[] suppressed = throwable.suppressed;
        // Suppressed entries are indented one more tab; the cause keeps the current indent.
        if (suppressed != null && suppressed.length > 0 && includeSuppressed) {
            for (int suppressedCount = suppressed.length, j = 0; j < suppressedCount; ++j) {
                builder.append(formatThrowable(suppressed[j], in + "\t", false, true, trackedClassNames, ignoredPackageNames, ignoredClassNames, count, omitCause, packageNames, trimCommon, includeSuppressed));
            }
        }

        // Check for a cause, and recursively call this method
        final ThrowableData cause = throwable.cause;
        // The cause is left out when omitCause is set or this class name starts with a
        // trackedPackageNames prefix. Recursion ends because ThrowableData builds causes without
        // cycles.
        if (cause != null) {
            final Iterator prefixIterator = trackedPackageNames.iterator();
            String skipPrefix = null;
            while (prefixIterator.hasNext()) {
                String candidate = (String) prefixIterator.next();
                if (name.startsWith(candidate)) {
                    skipPrefix = candidate;
                    break;
                }
            }
            if (skipPrefix == null && !omitCause) {
                builder.append(formatThrowable(cause, in, true, false, trackedClassNames, ignoredPackageNames, ignoredClassNames, count, omitCause, packageNames, trimCommon, includeSuppressed));
            }
        }

        return builder.toString();
    }

    /**
     * Top-level entry: empty indent, trimCommon always true, and suppressed entries included as
     * defaultOmitCommon says. A maxStackFrames of zero or less selects filtering instead of
     * truncation.
     */
    public static String format(ThrowableData throwable, Set trackedClassNames, Set ignoredPackageNames, Set ignoredClassNames, int maxStackFrames, boolean omitCause, boolean packageNames) {
        boolean includeSuppressed = defaultOmitCommon;
        return formatThrowable(throwable, "", false, false, trackedClassNames, ignoredPackageNames, ignoredClassNames, maxStackFrames, omitCause, packageNames, defaultTrimCommon, includeSuppressed);
    }

    /**
     * Returns {@code true} if the given {@link String} is {@code null} or contains only
     * whitespace.
     *
     * @param value The {@link String} to test.
     *
     * @return {@code true} if the {@link String} is blank.
     */
    public static boolean isBlank(String value) {
        // trim() strips only characters up to U+0020, so a string of non-breaking spaces is not
        // blank.
        if (value == null) {
            return true;
        }

        return value.trim().length() == 0;
    }

    /**
     * Returns the first {@link Throwable} in the linked list of causes that is of the given
     * {@link Class}.
     *
     * @param throwable The initial cause to search.
     * @param targetClass The {@link Class} to find.
     * @param searchDepth The maximum number of {@link Throwable}s to search for the target cause.
     *
     * @return The first target {@link Throwable} in the cause linked list, or {@code null}.
     */
    public static Throwable findThrowableByClass(Throwable throwable, Class targetClass, int searchDepth) {
        // Matches the exact runtime class, so subclasses never match. searchDepth counts causes
        // beyond the first: 0 checks only throwable, and 2 checks up to three throwables.
        if (throwable == null) {
            return null;
        }

        // Check if the current cause is of the target class
        if (throwable.getClass().equals(targetClass)) {
            return throwable;
        }

        // Check if the max depth has reached 0
        if (searchDepth <= 0) {
            // Terminate search
            return null;
        }

        // Get the next cause
        Throwable cause = throwable.getCause();
        if (cause == null) {
            // Terminate search
            return null;
        }

        // Continue search for a target Class
        return findThrowableByClass(cause, targetClass, searchDepth - 1);
    }

    /**
     * Returns the first {@link Throwable} in the linked list of causes that is of the given
     * {@link Class} and whose cause chain messages contain the given {@link String}, ignoring
     * case. A blank {@link String} matches by {@link Class} only.
     *
     * @param throwable The initial cause to search.
     * @param targetClass The {@link Class} to find.
     * @param targetMessageLower The text to look for in the cause chain messages.
     * @param searchDepth The maximum number of {@link Throwable}s to search for the target cause.
     *
     * @return The first target {@link Throwable} in the cause linked list, or {@code null}.
     */
    public static Throwable findThrowableByClassAndMessage(Throwable throwable, Class targetClass, String targetMessageLower, int searchDepth) {
        // The text is searched in the formatted chain from the matching throwable down, so a
        // message in a deeper cause also counts. Both sides are lowercased with the default
        // locale, so "Timeout" matches "read timeout".
        if (throwable == null) {
            return null;
        }

        if (isBlank(targetMessageLower)) {
            // Check if the current cause is of the target class
            if (throwable.getClass().equals(targetClass)) {
                return throwable;
            }
        }
        else {
            // Check if the current cause is of the target class
            if (throwable.getClass().equals(targetClass)) {
                // Format the whole cause chain
                StringBuilder causeChainString = new StringBuilder();
                appendCauseMessage(throwable, causeChainString);

                // Check whether the formatted cause chain contains the target message
                if (causeChainString.toString().toLowerCase().contains(targetMessageLower.toLowerCase())) {
                    // Return the current throwable
                    return throwable;
                }
            }
        }

        // Continue only while search depth remains
        if (searchDepth > 0) {
            // Get the next cause
            final Throwable cause = throwable.getCause();
            if (cause != null) {
                // Continue search for a target Class
                return findThrowableByClassAndMessage(cause, targetClass, targetMessageLower, searchDepth - 1);
            }
        }

        // Terminate search
        return null;
    }

}
