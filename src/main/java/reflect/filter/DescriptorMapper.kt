package reflect.filter

import app.descriptors.resolve.ClassDescriptor
import app.descriptors.resolve.DeclarationDescriptor

// Mode 0 maps a declaration to its original; any other mode resolves the neighbors of a class descriptor
class DescriptorMapper(val mode: Int) : (Any?) -> Any? {
    /**
     * The cast throws ClassCastException when the descriptor type does not fit the mode.
     */
    override fun invoke(descriptor: Any?): Any? = when (mode) {
        0 -> (descriptor as DeclarationDescriptor).original()
        else -> DescriptorUtils.neighbors(descriptor as ClassDescriptor)
    }

    companion object {
        /**
         * Shared mode-0 instance that maps declarations to their originals.
         */
        val DEFAULT_INSTANCE = DescriptorMapper(0)
    }
}
