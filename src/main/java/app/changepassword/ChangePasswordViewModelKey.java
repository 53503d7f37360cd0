package app.changepassword;

/**
 * Shares its label value with the binding key. The field is public, static and not final.
 */
public abstract class ChangePasswordViewModelKey {
    // Class name used as a lookup key.
    public static String label = "Ab.l";
}
