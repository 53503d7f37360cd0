/*
 * Holds a public, non-final static class-name string, the same value FeatureTagsA holds.
 */
package countrycode;

public abstract class FeatureTagsB {
    public static String className = "L8.f";
}
