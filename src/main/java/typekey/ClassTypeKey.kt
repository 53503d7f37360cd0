/*
 * Wraps a class descriptor as a key whose type is that class's default type. Two keys are equal
 * exactly when their descriptors are equal, and the hash code follows the descriptor's.
 */
package typekey

import descriptors.ClassDescriptor

import types.KotlinType

class ClassTypeKey(private val descriptor: ClassDescriptor) : VideoItem {

    override val type: KotlinType
        get() = descriptor.defaultType

    override fun toString(): String {
        return "Class{${descriptor.defaultType}}"
    }

    override fun equals(other: Any?): Boolean {
        return descriptor == (other as? ClassTypeKey)?.descriptor
    }

    override fun hashCode(): Int {
        return descriptor.hashCode()
    }
}
