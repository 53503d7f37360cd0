/*
 * Declares a contract for supplying items as a raw, untyped List.
 */
package app.contracts;

import java.util.List;

public interface ListProvider {
    List getItems();
}
