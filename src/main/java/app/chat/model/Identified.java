package app.chat.model;

/**
 * Exposes an id together with a separate tag string.
 */
public interface Identified {
    String getId();

    String getTag();
}
