/*
 * Element that lists its type parameters in a raw ArrayList.
 */
package app.descriptors2;

import java.util.ArrayList;

public interface TypeParameterized extends Element {
    ArrayList getTypeParameters();
}
