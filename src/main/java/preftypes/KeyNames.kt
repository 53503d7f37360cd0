package preftypes

/**
 * The stored name of a key that gives none: its object's name in snake case
 * (ShownTruthPlusIntro -> shown_truth_plus_intro).
 */
internal fun storedNameOf(key: Any): String =
  key.javaClass.simpleName.replace(Regex("(?<=[a-z0-9])(?=[A-Z])"), "_").lowercase()
