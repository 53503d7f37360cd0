package app.manageaccounts.bottomsheet;

/**
 * The same value appears in SecondaryTags. Both must be changed together to stay equal.
 */
public abstract class PrimaryTags {
    // Fully qualified name of the keyed class.
    public static String name = "D9.o";

}
