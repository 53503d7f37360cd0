package app.formatting

/** An account's handle as shown under its name: "@name" (a handle given with its "@" stays as it is). */
fun formatAccountHandle(username: String): String = if (username.startsWith("@")) username else "@$username"
