package app.manageaccounts.bottomsheet;

/**
 * The same value appears in PrimaryTags. Both must be changed together to stay equal.
 */
public abstract class SecondaryTags {
    // Fully qualified name of the keyed class.
    public static String name = "D9.o";

}
