package app.galtanex

/** Applies [adapter] to the element of [list] at the given index. */
class ListItemMapper<T>(
  private val adapter: (T) -> Any?,
  private val list: List<T>,
) : (Int) -> Any? {

  /**
   * An index outside the list throws before adapter is called.
   */
  override fun invoke(index: Int): Any? = adapter.invoke(list[index])
}
