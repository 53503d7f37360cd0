package app.changepassword;

/**
 * Same label as the view model key. Both must change together.
 */
public abstract class ChangePasswordViewModelBindingKey {
    // Class name used as a lookup key.
    public static String label = "Ab.l";
}
