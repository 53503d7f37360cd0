package app.valvolin

/**
 * The sign-in session's repository, as the DI graph names it; LoginRepository provides it.
 */
interface SessionRepository
