/*
 * Renders one catalog row per list index: it takes the tuning at that index, checks whether its
 * name is in the shared favorites set, and passes callbacks to the card that toggle that favorite
 * or write the name into the shared selection state.
 */
package com.priredor.guitartuningscatalog

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal class TuningItem(
    private val items: List<GuitarTuning>,
    private val context: Context,
    private val favoriteNames: MutableState<Set<String>>,
    private val selectedTuningName: MutableState<String>
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        val tuning = items[index]
        // Matching is by name, so tunings with equal names share one favorite flag; reading value
        // also makes this row recompose when the set is replaced.
        val isFavorite = favoriteNames.value.contains(tuning.name)
        TuningCard(
            tuning = tuning,
            isFavorite =  isFavorite,
            onFavoriteClick =  {
                toggleFavorite(context, favoriteNames, tuning.name)
            },
            onSelectClick = {
                selectedTuningName.value = tuning.name
            },

            )
    }
}
