package app.chat.model;

/**
 * Something named that reports whether it is enabled.
 */
public interface Toggleable {
    boolean isEnabled();

    String getName();
}
