/*
 * Holds one catalog tuning's display data; safetyNote may be omitted.
 */
package com.priredor.guitartuningscatalog

data class GuitarTuning(
    val name: String,
    val notes: String,
    val category: String,
    val description: String,
    val safetyNote: String = ""
)
