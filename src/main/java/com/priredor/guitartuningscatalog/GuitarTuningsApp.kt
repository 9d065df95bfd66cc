/*
 * Runs the whole app as one composable: a splash first, then exactly one of the detail page, help,
 * about, backup or the searchable catalog. The choice rests on remembered values (showSplash,
 * selectedTuningName and screen), and the if-chain checks them in a fixed order, so a selected
 * tuning wins over any screen value. Favorites live both in a remembered MutableState and in
 * SharedPreferences. saveFavorites writes to both, which is how toggles and imports reach the UI
 * and survive recreation. Page frames every non-catalog screen between two controls that run the
 * shared back action.
 */
package com.priredor.guitartuningscatalog

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.delay

/**
 * This one string is both the preferences file name and the key of the set stored inside it.
 */
private const val FAVORITES = "favorites"

private fun favoritesPreferences(context: Context) =
    context.getSharedPreferences(FAVORITES, Context.MODE_PRIVATE)

/**
 * Shows the splash for a moment, then the catalog, the detail of the selected tuning or the open screen.
 */
@Composable
fun GuitarTuningsApp() {
    val context = LocalContext.current
    // This starts true in every fresh composition, so recreating the activity shows the splash
    // again.
    var showSplash by remember { mutableStateOf(true) }
    // The preferences are read once per composition. With a non-null default, getStringSet returns
    // that default when nothing is stored, so the !! holds on a first launch.
    val favoriteNames = remember {
        mutableStateOf(favoritesPreferences(context).getStringSet(FAVORITES, emptySet())!!.toSet())
    }
    // An empty name matches no catalog tuning, so "" means no detail page is open.
    val selectedTuningName = remember { mutableStateOf("") }
    var searchText by remember { mutableStateOf("") }
    // Empty means the catalog; the values help, about and backup select the other pages.
    var screen by remember { mutableStateOf("") }
    var pastedText by remember { mutableStateOf("") }
    // Keyed on Unit, this effect runs once when the composition starts, not on each recomposition.
    // After 1500 ms it clears showSplash and the catalog appears.
    LaunchedEffect(Unit) {
        delay(1500)
        showSplash = false
    }
    // Both values must be cleared. If selectedTuningName stayed set, the detail branch, which is
    // checked before screen, would keep showing. searchText is left alone, so the catalog returns
    // filtered as before.
    val back = {
        selectedTuningName.value = ""
        screen = ""
    }
    // The lookup runs again on every recomposition. Catalog names are all distinct, so find yields
    // the one tuning or null.
    val selected = guitarTunings.find { it.name == selectedTuningName.value }
    if (showSplash) {
        ComposableSingletons.splash()
    } else if (selected != null) {
        Page(ComposableSingletons.detailTopBack, ComposableSingletons.detailBottomBack, back) {
            Text(selected.name, fontSize = 26.sp, fontWeight = FontWeight.Bold)
            Text(selected.notes, fontSize = 20.sp)
            Text(selected.category)
            Text(selected.description)
            // Only some entries carry a safety note; an empty note is skipped rather than shown as
            // a blank line.
            if (selected.safetyNote.isNotEmpty()) Text(selected.safetyNote, color = MaterialTheme.colorScheme.error)
            Button(
                onClick = { copyText(context, "${selected.name}: ${selected.notes}\n${selected.description}", "Tuning copied") },
                content = ComposableSingletons.copyTuningLabel
            )
        }
    } else if (screen == "help") {
        Page(ComposableSingletons.helpTopBack, ComposableSingletons.helpBottomBack, back) {
            Text(
                "Search by name, notes or style to narrow the list, and tap ☆ to keep a tuning among your favorites.\n\n" +
                    "Tap a tuning for its notes, description and safety note; Copy Tuning puts it on the clipboard.\n\n" +
                    "Random Inspiration opens a tuning picked at random. Backup copies, shares and imports your favorites as text."
            )
        }
    } else if (screen == "about") {
        Page(ComposableSingletons.aboutTopBack, ComposableSingletons.aboutBottomBack, back) {
            Text(stringResource(R.string.app_name), fontSize = 26.sp, fontWeight = FontWeight.Bold)
            Text("Version 1.0.0")
            Text("A pocket catalog of guitar tunings: tune, explore and get inspired.")
        }
    } else if (screen == "backup") {
        // One favorite name a line, the format that the import reads back.
        val backupText = favoriteNames.value.sorted().joinToString("\n")
        Page(ComposableSingletons.backupTopBack, ComposableSingletons.backupBottomBack, back) {
            Text(backupText)
            Button(
                onClick = { copyText(context, backupText, "Backup copied") },
                content = ComposableSingletons.copyBackupLabel
            )
            // The chooser gets a null title. The send intent travels inside it as EXTRA_INTENT,
            // which is where the share test reads it.
            Button(
                onClick = {
                    val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, backupText)
                    context.startActivity(Intent.createChooser(send, null))
                },
                content = ComposableSingletons.shareLabel
            )
            OutlinedTextField(
                value = pastedText,
                onValueChange = { pastedText = it },
                placeholder = ComposableSingletons.pastePlaceholder,
                modifier = Modifier.fillMaxWidth(),
            )
            // Each pasted line is trimmed, then matched exactly, case included, against catalog
            // names, and names keep catalog order. For example, "DADGAD", " Open G " and "No such
            // tuning" give the set DADGAD and Open G, a count of 2. The result replaces the
            // favorites rather than adding to them. An empty paste splits into one blank line that
            // matches nothing, so nothing is saved.
            Button(
                onClick = {
                    val lines = pastedText.lines().map { it.trim() }
                    val names = guitarTunings.map { it.name }.filter { it in lines }.toSet()
                    if (names.isNotEmpty()) saveFavorites(context, favoriteNames, names)
                    val message = if (names.isEmpty()) "No tunings found: nothing changed" else "Imported ${names.size} favorites"
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                },
                content = ComposableSingletons.importBackupLabel
            )
        }
    } else {
        // contains with an empty query is always true, so a blank search shows every tuning;
        // descriptions are not searched. For example, "c#" matches only Open A, through the C# in
        // its notes.
        val tunings = guitarTunings.filter { tuning ->
            listOf(tuning.name, tuning.notes, tuning.category).any { it.contains(searchText, ignoreCase = true) }
        }
        // This is rebuilt from the filtered list on each recomposition, so the indexes passed to
        // it below line up with tunings.
        val tuningItem = TuningItem(tunings, context, favoriteNames, selectedTuningName)
        Column(Modifier.fillMaxSize().systemBarsPadding().padding(16.dp)) {
            Row {
                // Each pair maps a screen value to its label; a tap sets screen and the if-chain
                // renders that page.
                for ((name, label) in listOf(
                    "help" to ComposableSingletons.helpLabel,
                    "backup" to ComposableSingletons.backupLabel,
                    "about" to ComposableSingletons.aboutLabel
                )) TextButton(onClick = { screen = name }, content = label)
            }
            OutlinedTextField(
                value = searchText,
                onValueChange = { searchText = it },
                placeholder = ComposableSingletons.searchPlaceholder,
                modifier = Modifier.fillMaxWidth(),
            )
            // The pick is drawn from the whole catalog, ignoring the search filter. Setting the
            // name opens the detail page because that branch comes first.
            Button(
                onClick = { selectedTuningName.value = guitarTunings.random().name },
                modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
                content = ComposableSingletons.randomInspirationLabel
            )
            // weight(1f) gives the list whatever height is left under the fixed controls above it.
            LazyColumn(Modifier.weight(1f)) {
                // The key lambda yields each tuning's name, which is distinct across the catalog.
                items(
                    tunings.size,
                    ItemKey({ (it as GuitarTuning).name }, tunings),
                    ItemContentType(NullContentType, tunings)
                ) { index -> tuningItem(this, index) }
            }
        }
    }
}

/**
 * A screen between a back button at the top and one at the bottom.
 */
@Composable
private fun Page(
    topBack: @Composable RowScope.() -> Unit,
    bottomBack: @Composable RowScope.() -> Unit,
    onBack: () -> Unit,
    content: @Composable ColumnScope.() -> Unit
) {
    // verticalScroll lets long pages scroll, and spacedBy puts 8dp between the back links, the
    // content and the buttons.
    Column(
        Modifier.fillMaxSize().systemBarsPadding().padding(16.dp).verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        TextButton(onClick = onBack, content = topBack)
        content()
        Button(onClick = onBack, content = bottomBack)
    }
}

/**
 * The toast message doubles as the ClipData label, so each caller passes only one message string.
 */
private fun copyText(context: Context, text: String, message: String) {
    (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
        .setPrimaryClip(ClipData.newPlainText(message, text))
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}

@Composable
fun TuningCard(
    tuning: GuitarTuning,
    isFavorite: Boolean,
    onFavoriteClick: () -> Unit,
    onSelectClick: () -> Unit
) {
    // Tapping the card body selects the tuning, while the star TextButton inside takes its own
    // taps for favoriting.
    Card(onClick = onSelectClick, modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
        Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) lets the text take the free width, which pushes the star to the right
            // edge.
            Column(Modifier.weight(1f)) {
                Text(tuning.name, fontWeight = FontWeight.Bold)
                Text(tuning.notes)
                Text(tuning.category, fontSize = 13.sp)
            }
            TextButton(onClick = onFavoriteClick) {
                Text(if (isFavorite) "★" else "☆", fontSize = 22.sp)
            }
        }
    }
}

/**
 * Adds or removes the name and saves the set, so favorites outlive the activity.
 */
fun toggleFavorite(context: Context, favoriteNames: MutableState<Set<String>>, name: String) {
    // For example, with {Standard}, toggling DADGAD saves {Standard, DADGAD}, and toggling
    // Standard saves the empty set.
    val names = favoriteNames.value
    saveFavorites(context, favoriteNames, if (name in names) names - name else names + name)
}

/**
 * The state is set first, so the UI recomposes with the new set. apply then writes the same set to
 * preferences in the background, where the next composition reads it back.
 */
private fun saveFavorites(context: Context, favoriteNames: MutableState<Set<String>>, names: Set<String>) {
    favoriteNames.value = names
    favoritesPreferences(context).edit().putStringSet(FAVORITES, names).apply()
}
