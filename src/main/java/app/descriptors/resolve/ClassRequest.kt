/*
 * Lookup key made of a class id and its type parameter counts, this class first.
 */
package app.descriptors.resolve

import app.name.ClassId

data class ClassRequest(val classId: ClassId, val typeParametersCount: List<Int>)
