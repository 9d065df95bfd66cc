package com.priredor.guitartuningscatalog

/*
 * Tip de conținut null pentru LazyList.
 */
internal object NullContentType : (Any?) -> Any? {
    /**
     * Returns null for every item, so all items share one content type.
     */
    override fun invoke(item: Any?): Any? = null
}
