/*
 * Holds only a public, reassignable static String tag set to a fixed literal.
 */
package app.authenticator.createaccount;

public abstract class TagHolderB {

    public static String tag = "M8.A0";
}
