/*
 * Declaration that carries annotations. It offers lookup by qualified name, the full collection,
 * and a deprecation flag.
 */
package app.descriptors2;

import java.util.Collection;

public interface AnnotatedDeclaration extends Element {
    EventUpdate findAnnotation(names.FqName fqName);

    Collection getAnnotations();

    boolean isDeprecatedInJavaDoc();
}
