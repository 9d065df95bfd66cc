package com.priredor.guitartuningscatalog

/**
 * Wrapper pentru tipul de conținut al itemului LazyList.
 */
internal class ItemContentType(
    private val contentType: (item: Any) -> Any?,
    private val items: List<Any>
) : (Int) -> Any? {
    /**
     * Same index lookup as ItemKey; an index outside items throws.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
