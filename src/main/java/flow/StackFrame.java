package flow;

/**
 * One frame of a captured stack trace: the StackTraceElement (held untyped, as the formatter casts
 * it back) and the tag it was captured with.
 */
public final class StackFrame {
    public final Object element;
    public final int kind;

    public StackFrame(Object element, int kind) {
        this.element = element;
        this.kind = kind;
    }
}
