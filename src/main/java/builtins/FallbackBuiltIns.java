/*
 * Provides one shared instance, created at class load with a storage manager labeled
 * FallbackBuiltIns. c() runs on it before it is published as INSTANCE, and q() returns the same
 * Ze.a_2.c value on every call.
 */
package builtins;

public final class FallbackBuiltIns extends Ue.i_2 {
    public static final FallbackBuiltIns INSTANCE;

    public FallbackBuiltIns(Rf.l storageManager) {
        super(storageManager);
    }

    static {
        FallbackBuiltIns fallbackBuiltIns = new FallbackBuiltIns(new Rf.l("FallbackBuiltIns"));
        fallbackBuiltIns.c();
        INSTANCE = fallbackBuiltIns;
    }

    @Override
    public final Ze.d_2 q() {
        return Ze.a_2.c;
    }
}
