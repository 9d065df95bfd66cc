/*
 * Chooses the light or dark Material colour scheme from the system dark-mode setting and applies
 * it to the wrapped content.
 */
package com.priredor.guitartuningscatalog.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Only primary and secondary are set; every other colour role keeps the Material default for that
 * mode.
 */
private val LightColors = lightColorScheme(primary = Color(0xFF8A4B08), secondary = Color(0xFF5D6B2F))
private val DarkColors = darkColorScheme(primary = Color(0xFFF0A020), secondary = Color(0xFFC2D08A))

@Composable
fun GuitarTuningsCatalogTheme(content: @Composable () -> Unit) {
    MaterialTheme(
        colorScheme = if (isSystemInDarkTheme()) DarkColors else LightColors,
        content = content
    )
}
