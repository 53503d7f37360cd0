package menu

/** The menu a card offers from its picture; [NoCardMenu] offers none. */
sealed interface CardMenu

object NoCardMenu : CardMenu
