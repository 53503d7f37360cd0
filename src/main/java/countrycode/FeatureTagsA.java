/*
 * Holds a public, non-final static class-name string, the same value FeatureTagsB holds.
 */
package countrycode;

public abstract class FeatureTagsA {
    public static String className = "L8.f";
}
