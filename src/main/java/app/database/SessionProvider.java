/*
 * Gives access to a single DatabaseConnection.
 */
package app.database;

import v4.DatabaseConnection;

public interface SessionProvider {
    DatabaseConnection getConnection();
}
