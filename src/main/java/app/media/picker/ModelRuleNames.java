/*
 * Declares a public static, non-final string field that any code may overwrite.
 */
package app.media.picker;

public abstract class ModelRuleNames {
    public static String modelPrefix = "H6.m";
}
