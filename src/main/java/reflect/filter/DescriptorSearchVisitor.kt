/*
 * A SearchVisitor whose caller-supplied state holder carries the answer across calls, and result
 * reads that same holder. In every mode, filter returns true only while no answer is stored, and
 * returns false once one is found. visit does work only in mode 0.
 */
package reflect.filter

import app.descriptors.resolve.ClassDescriptor
import app.descriptors.resolve.JavaClassDescriptor
import builtins.JvmBuiltInsSignatures
import builtins.VisibilityKind
import java.io.Serializable
import kotlin.jvm.internal.Ref
import search.SearchVisitor
import signatures.StringResources

// Mode 0 keeps the first descriptor accepted by the predicate, mode 1 classifies a built-in member
// by its signature, any other mode records whether some node matched the predicate
class DescriptorSearchVisitor(val predicate: Any, val state: Serializable, val mode: Int) : SearchVisitor() {

    /**
     * Mode 0 shortcut with arguments in a different order; the caller keeps the ObjectRef and can
     * read the match from it.
     */
    constructor(state: Ref.ObjectRef<ClassDescriptor>, predicate: (ClassDescriptor) -> Boolean) : this(predicate, state, 0)

    override fun visit(current: Any?) {
        if(mode == 0) {
            state as Ref.ObjectRef<Any>
            val description = current as ClassDescriptor
            // The null check keeps only the first accepted descriptor; later matches are ignored.
            if (state.element == null && (predicate as (ClassDescriptor) -> Any?).invoke(description) as Boolean) {
                state.element = description
            }
        }
    }

    override fun filter(current: Any?): Boolean = when(mode) {
        0 -> {
            current as ClassDescriptor
            state as Ref.ObjectRef<Any>
            state.element == null
        }
        1 -> {
            state as Ref.ObjectRef<VisibilityKind>
            // Builds a signature from the class and the member text held in predicate, then checks
            // the sets in order; the first set that contains it decides the kind.
            val k = StringResources.signature(current as JavaClassDescriptor, predicate as String)
            if (JvmBuiltInsSignatures.hidden.contains(k)) state.element = VisibilityKind.HIDDEN
            else if (JvmBuiltInsSignatures.visible.contains(k)) state.element = VisibilityKind.VISIBLE
            else if (JvmBuiltInsSignatures.deprecatedListMethods.contains(k)) state.element = VisibilityKind.DEPRECATED_LIST_METHODS
            else if (JvmBuiltInsSignatures.drop.contains(k)) state.element = VisibilityKind.DROP
            state.element == null
        }
        else -> {
            // state[0] is a one-slot flag: once true it stays true, and filter keeps returning
            // false.
            state as BooleanArray
            if ((predicate as (Any?) -> Any?).invoke(current) as Boolean) {
                state[0] = true
            }
            !state[0]
        }
    }

    override fun result(): Any? = when(mode) {
        0 -> (state as Ref.ObjectRef<ClassDescriptor>).element
        // A signature found in none of the sets yields NOT_CONSIDERED rather than null.
        1 -> (state as Ref.ObjectRef<VisibilityKind>).element ?: VisibilityKind.NOT_CONSIDERED
        else -> (state as BooleanArray)[0]
    }
}
