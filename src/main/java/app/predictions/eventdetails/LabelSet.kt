/*
 * Declares a sealed family of four abstract label groups, so a when over a LabelSet is exhaustive
 * once it covers those four direct subclasses.
 */
package app.predictions.eventdetails

// Label sets, each made of three strings
sealed class LabelSet {

    /**
     * The three properties are declared again in each group instead of on LabelSet, so code
     * holding a plain LabelSet must branch on the subtype to read them.
     */
    abstract class PrimaryLabels : LabelSet() {
        abstract val title: String
        abstract val subtitle: String
        abstract val label: String
    }

    abstract class SecondaryLabels : LabelSet() {
        abstract val title: String
        abstract val subtitle: String
        abstract val label: String
    }

    abstract class TertiaryLabels : LabelSet() {
        abstract val title: String
        abstract val subtitle: String
        abstract val label: String
    }

    abstract class QuaternaryLabels : LabelSet() {
        abstract val title: String
        abstract val subtitle: String
        abstract val label: String
    }
}
