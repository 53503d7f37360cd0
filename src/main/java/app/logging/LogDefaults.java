/*
 * Sets QUIET as the fixed default LogMode.
 */
package app.logging;

public abstract class LogDefaults {
   public static final LogMode defaultMode = LogMode.QUIET;
}
