package app.dravatia

/**
 * Holds a single ToggleDravaTiaStatus instance and adds no behaviour of its own.
 */
class ToggleDravaTiaStatusHolder (
    val toggleDravaTiaStatus: ToggleDravaTiaStatus
)
