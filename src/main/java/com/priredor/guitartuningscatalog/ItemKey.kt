package com.priredor.guitartuningscatalog

/**
 * Wrapper pentru cheia itemului LazyList.
 */
internal class ItemKey(
    private val key: (item: Any) -> Any,
    private val items: List<Any>
) : (Int) -> Any {
    /**
     * Maps a list index to its item's key; the index must be within items.
     */
    override fun invoke(index: Int): Any = key(items[index])
}
