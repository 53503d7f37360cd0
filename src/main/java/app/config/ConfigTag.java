/*
 * Holds one public, non-final static string that any caller can reassign.
 */
package app.config;

public abstract class ConfigTag
{
    public static String value = "k9.i";
}
