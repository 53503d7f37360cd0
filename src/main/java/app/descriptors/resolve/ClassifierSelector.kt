/*
 * Packs five small functions behind one integer code and casts the argument to the type each code
 * expects, so an argument of the wrong type fails with ClassCastException. The companion keeps one
 * shared instance per code, which callers pass as lambdas.
 */
package app.descriptors.resolve

import app.descriptors.BasePackageFragment
import app.name.ClassId

// Performs one of several small functions, chosen by the selector.
class ClassifierSelector(private val selector: Int) : Function1<Any, Any?> {
  override fun invoke(p1: Any): Any? = when (selector) {
    0 -> {
      p1 as ClassId
      0
    }
    1 -> (p1 as BasePackageFragment).fqName
    2 -> (p1 as FeedState2) is ProfileLambdaCallback
    3 -> (p1 as FeedState2) !is ArgumentType
    else -> (p1 as ProfileLambdaCallback).getTypeParameters().asSequence()
  }

  companion object {
    val INDEX_ZERO: ClassifierSelector = ClassifierSelector(0)
    val GET_NAME: ClassifierSelector = ClassifierSelector(1)
    val IS_CLASS: ClassifierSelector = ClassifierSelector(2)
    val IS_NOT_LOCAL: ClassifierSelector = ClassifierSelector(3)
    val TYPE_PARAMETERS: ClassifierSelector = ClassifierSelector(4)
  }
}
