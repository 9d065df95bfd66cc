package com.priredor.guitartuningscatalog

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called before setContent so the first composed frame already draws behind the system
        // bars.
        enableEdgeToEdge()
        // The shared root lambda wraps the app in the theme and a Surface.
        setContent(content = ComposableSingletons.themedApp)
    }
}
