/*
 * Three logging modes in declared order: STRICT, LOG, then QUIET.
 */
package app.logging;

public enum LogMode {
   STRICT,
   LOG,
   QUIET
}
