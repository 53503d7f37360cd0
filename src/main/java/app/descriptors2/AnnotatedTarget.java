/*
 * Subtype of AnnotatedDeclaration that adds no members of its own.
 */
package app.descriptors2;

public interface AnnotatedTarget extends AnnotatedDeclaration {
}
