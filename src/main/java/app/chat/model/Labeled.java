/*
 * Contract for objects that supply a text label through getLabel.
 */
package app.chat.model;

public interface Labeled {
    String getLabel();
}
