/*
 * Captures a Throwable as a tree of plain data: its message, class name, stack frames, and
 * recursively converted cause and suppressed throwables. Both constructors share one identity set
 * through the whole recursion, so each Throwable object is converted at most once.
 */
package app.trace;

import flow.StackFrame;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedList;
import java.util.Set;

public final class ThrowableData {
    public final ThrowableData[] suppressed;
    public final ThrowableData cause;
    public final StackFrame[] stackTrace;
    public final String className;
    public final String message;

    public ThrowableData(Throwable th) {
        this(Collections.newSetFromMap(new IdentityHashMap<>()), th);
    }

    // The set holds throwables already converted, so cyclic references are skipped
    public ThrowableData(Set evaluatedSet, Throwable th) {
        // Marked before recursing, so a cause or suppressed entry that leads back here stops
        // instead of recursing forever.
        evaluatedSet.add(th);
        message = th.getMessage();

        // The cause is converted before suppressed entries, so a throwable reachable both ways
        // appears only under the cause.
        if(th.getCause() != null && !evaluatedSet.contains(th.getCause())) {
            cause = new ThrowableData(evaluatedSet, th.getCause());
        } else {
            cause = null;
        }

        className = th.getClass().getName();

        Throwable[] data = th.getSuppressed();
        LinkedList<ThrowableData> list = new LinkedList<>();
        for(int i = 0, j = data.length; i < j; i++) {
            if(!evaluatedSet.contains(data[i])) {
                list.add(new ThrowableData(evaluatedSet, data[i]));
            }
        }
        suppressed = list.toArray(new ThrowableData[0]);

        // Initialize the stack trace
        StackTraceElement[] stackTrace = th.getStackTrace();
        this.stackTrace = new StackFrame[stackTrace.length];
        for(int i = 0, j = stackTrace.length; i < j; i++) {
            this.stackTrace[i] = new StackFrame(stackTrace[i], 19);
        }
    }
}
