/*
 * Holds the fixed pieces of Compose UI that the app passes into layouts as content slots: the app
 * root, the splash, two text field placeholders and the button labels. Each value is built once
 * through composableLambdaInstance and then reused, so a call site hands over the same lambda
 * object on every recomposition. The root is nested so that themedApp wraps appSurface, which
 * wraps app. As a result the screens of GuitarTuningsApp always draw inside the theme and a
 * full-screen Surface. Labels with a RowScope receiver match the content parameter of Button and
 * TextButton, while the two plain ones match text field placeholders.
 */
package com.priredor.guitartuningscatalog

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.priredor.guitartuningscatalog.ui.theme.GuitarTuningsCatalogTheme

/**
 * The type parameter T is inferred from block, so one helper returns both plain and
 * RowScope-receiver lambdas with their own types intact. The Suppress annotation is needed because
 * key and tracked are declared but never read.
 */
@Suppress("UNUSED_PARAMETER")
private fun <T> composableLambdaInstance(key: Int, tracked: Boolean, block: T): T = block

// Shared composable lambdas used by MainActivity.kt and the screens in GuitarTuningsApp.kt.
internal object ComposableSingletons {

    /**
     * Each of these lambdas captures nothing, so one shared instance serves every call site. The
     * Compose compiler already wraps each block in its own group, so key and tracked are kept only
     * as labels and the block is used as it is.
     */
    internal val app: @Composable () -> Unit = composableLambdaInstance(
        key = 1217922658,
        tracked = false,
        block = @Composable { GuitarTuningsApp() }
    )

    /**
     * The Surface fills the window so the theme background covers the whole screen behind the app,
     * not just the space its content takes.
     */
    internal val appSurface: @Composable () -> Unit = composableLambdaInstance(
        key = -224831673,
        tracked = false,
        block = @Composable {
            // The content is passed as the shared instance below rather than an inline lambda, so
            // no new lambda is made on each recomposition.
            Surface(
                modifier = Modifier.fillMaxSize(),
                color = MaterialTheme.colorScheme.background,
                content = app,
            )
        }
    )

    /**
     * This is the outermost layer. The theme wraps the Surface so that
     * MaterialTheme.colorScheme.background is read inside it and resolves to the app's scheme, not
     * the default one.
     */
    internal val themedApp: @Composable () -> Unit = composableLambdaInstance(
        key = 2042306430,
        tracked = false,
        block = @Composable { GuitarTuningsCatalogTheme(content = appSurface) }
    )

    /**
     * The tests find the search field by this exact text, so rewording it means updating those
     * lookups.
     */
    internal val searchPlaceholder: @Composable () -> Unit = composableLambdaInstance(
        key = 883933798,
        tracked = false,
        block = @Composable {
            // This is placeholder text for the search field. The template wrapper yields exactly
            // the literal.
            Text(
                text = "${"Search tunings, notes, styles..."}",
            )
        }
    )

    /**
     * GuitarTuningsApp calls this until its 1500 ms delay ends. Because that call happens inside
     * themedApp, the onBackground read below resolves to the app's own colour scheme.
     */
    internal val splash: @Composable () -> Unit = composableLambdaInstance(
        key = -1195358243,
        tracked = false,
        block = @Composable {
            // The 28dp side padding keeps the wrapped title and tagline off the screen edges.
            // Centring on both axes places the block in the middle of the screen.
            Column(
                modifier =
                Modifier
                    .fillMaxSize()
                    .padding(horizontal = 28.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Fit scales the foreground drawable to lie within the 168dp square while keeping
                // its aspect ratio, so nothing is cropped.
                Image(
                    painter =
                    painterResource(
                        id = R.drawable.ic_launcher_foreground,
                    ),
                    contentDescription =
                    "${"Guitar Tunings Catalog icon"}",
                    modifier = Modifier.size(168.dp),
                    contentScale = ContentScale.Fit,
                )
                // The spacers, 22dp here and 8dp below, put the title closer to the tagline than
                // to the icon. They add to the block's height, which Arrangement.Center then
                // centres as a whole.
                Spacer(Modifier.height(22.dp))
                // The 34sp line height against a 30sp font gives 4sp of extra spacing when the
                // title wraps onto two lines.
                Text(
                    text = "${"Guitar Tunings Catalog"}",
                    fontSize = 30.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    lineHeight = 34.sp,
                )
                // The launch test checks that this tagline text exists and then vanishes, so it
                // serves as the splash marker.
                Spacer(Modifier.height(8.dp))
                // The alpha of 0.72 dims the tagline to 72% of the onBackground colour, ranking it
                // below the title while keeping the theme's hue.
                Text(
                    text = "${"Tune. Explore. Get inspired."}",
                    color =
                    MaterialTheme.colorScheme.onBackground
                        .copy(alpha = 0.72f),
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center,
                )
            }
        }
    )

    /**
     * Lambdas with a RowScope receiver fill row-shaped content slots. The scope parameter is never
     * used. A cast to the RowScope function type would fail on the compiler's wrapper, so none is made.
     */
    internal val helpLabel: @Composable RowScope.() -> Unit = composableLambdaInstance(
        key = 616749525,
        tracked = false,
        block = @Composable { scope: RowScope ->
            Text(
                text = "${"Help"}",
                fontSize = 13.sp,
                fontWeight = FontWeight.SemiBold,
            )
        }
    )

    /**
     * This label is paired with the screen value "backup" in the catalog's top row, so tapping it
     * opens the backup page.
     */
    internal val backupLabel: @Composable RowScope.() -> Unit = composableLambdaInstance(
        key = -1704325812,
        tracked = false,
        block = @Composable { scope: RowScope ->
            Text(
                text = "${"Backup"}",
                fontSize = 13.sp,
                fontWeight = FontWeight.SemiBold,
            )
        }
    )

    /**
     * The version shown here is a fixed string, so it has to be edited by hand whenever the
     * version changes.
     */
    internal val aboutLabel: @Composable RowScope.() -> Unit = composableLambdaInstance(
        key = -194303987,
        tracked = false,
        block = @Composable { scope: RowScope ->
            Text(
                text = "${"About • v1.0.0"}",
                fontSize = 13.sp,
                fontWeight = FontWeight.SemiBold,
            )
        }
    )

    /**
     * The same label appears once for each screen that shows it, so each screen has an instance
     * of its own.
     */
    internal val helpTopBack: @Composable RowScope.() -> Unit = composableLambdaInstance(
        key = 2135385616,
        tracked = false,
        block = @Composable { scope: RowScope ->
            Text(text = "${"← Back"}")
        }
    )

    /**
     * helpBottomBack, aboutBottomBack and backupBottomBack all read Back to Tunings. Only one page
     * is composed at a time, so a test click by that text finds a single node.
     */
    internal val helpBottomBack: @Composable RowScope.() -> Unit = composableLambdaInstance(
        key = 914655893,
        tracked = false,
        block = @Composable { scope: RowScope ->
            Text(
                text = "${"Back to Tunings"}",
                fontWeight = FontWeight.Bold,
            )
        }
    )

    /**
     * This fills the top slot of the About page, where the TextButton and the bottom Button both
     * run the same back action.
     */
    internal val aboutTopBack: @Composable RowScope.() -> Unit = composableLambdaInstance(
        key = 1898735749,
        tracked = false,
        block = @Composable { scope: RowScope ->
            Text(text = "${"← Back"}")
        }
    )

    /**
     * Every bottom back label is bold, so the filled Button at the foot of a page reads heavier
     * than the plain top link.
     */
    internal val aboutBottomBack: @Composable RowScope.() -> Unit = composableLambdaInstance(
        key = -1372470048,
        tracked = false,
        block = @Composable { scope: RowScope ->
            Text(
                text = "${"Back to Tunings"}",
                fontWeight = FontWeight.Bold,
            )
        }
    )

    /**
     * This is the top back link of the backup page; backupBottomBack pairs with it in Page.
     */
    internal val backupTopBack: @Composable RowScope.() -> Unit = composableLambdaInstance(
        key = -743966740,
        tracked = false,
        block = @Composable { scope: RowScope ->
            Text(text = "${"← Back"}")
        }
    )

    /**
     * This labels the button that copies the sorted favorites list to the clipboard and shows the
     * toast Backup copied.
     */
    internal val copyBackupLabel: @Composable RowScope.() -> Unit = composableLambdaInstance(
        key = 1680345707,
        tracked = false,
        block = @Composable { scope: RowScope ->
            Text(
                text = "${"Copy Backup"}",
                fontWeight = FontWeight.Bold,
            )
        }
    )

    /**
     * This labels the button that sends the same backup text through the system share chooser.
     */
    internal val shareLabel: @Composable RowScope.() -> Unit = composableLambdaInstance(
        key = -1923550227,
        tracked = false,
        block = @Composable { scope: RowScope ->
            Text(
                text = "${"Share"}",
                fontWeight = FontWeight.Bold,
            )
        }
    )

    /**
     * This lambda has no RowScope receiver, unlike the labels around it, so it fits a plain
     * content slot such as a text field's placeholder.
     */
    internal val pastePlaceholder: @Composable () -> Unit = composableLambdaInstance(
        key = 211415217,
        tracked = false,
        block = @Composable {
            // The import test types into the paste field by finding it through this text, so the
            // wording is part of the tests.
            Text(text = "${"Paste favorites backup text here"}")
        }
    )

    /**
     * This labels the button that replaces the favorites with every catalog name found on its own
     * line of the pasted text.
     */
    internal val importBackupLabel: @Composable RowScope.() -> Unit = composableLambdaInstance(
        key = 1352893191,
        tracked = false,
        block = @Composable { scope: RowScope ->
            Text(
                text = "${"Import Pasted Backup"}",
                fontWeight = FontWeight.Bold,
            )
        }
    )

    /**
     * This is the bottom back label of the backup page, bold like the other page footers.
     */
    internal val backupBottomBack: @Composable RowScope.() -> Unit = composableLambdaInstance(
        key = 523952137,
        tracked = false,
        block = @Composable { scope: RowScope ->
            Text(
                text = "${"Back to Tunings"}",
                fontWeight = FontWeight.Bold,
            )
        }
    )

    /**
     * The emoji is part of the literal, so it renders only when the device font has that glyph.
     */
    internal val randomInspirationLabel: @Composable RowScope.() -> Unit = composableLambdaInstance(
        key = 1858684902,
        tracked = false,
        block = @Composable { scope: RowScope ->
            Text(
                text = "${"🎲 Random Inspiration Tuning"}",
                fontWeight = FontWeight.Bold,
            )
        }
    )

    /**
     * This is the top back link of the detail page. Pressing it clears the selected tuning and
     * returns to the catalog with the search text kept.
     */
    internal val detailTopBack: @Composable RowScope.() -> Unit = composableLambdaInstance(
        key = -412249143,
        tracked = false,
        block = @Composable { scope: RowScope ->
            Text(text = "${"← Back"}")
        }
    )

    /**
     * This labels the detail button that copies name, notes and description. For example, it
     * copies "Open E: E B E G# B E", then a newline, then the description.
     */
    internal val copyTuningLabel: @Composable RowScope.() -> Unit = composableLambdaInstance(
        key = 386079566,
        tracked = false,
        block = @Composable { scope: RowScope ->
            Text(
                text = "${"Copy Tuning"}",
                fontWeight = FontWeight.Bold,
            )
        }
    )

    /**
     * Unlike the other pages, the detail footer says just Back. It returns to the catalog whether
     * the tuning was opened from a card or from Random Inspiration.
     */
    internal val detailBottomBack: @Composable RowScope.() -> Unit = composableLambdaInstance(
        key = 689161228,
        tracked = false,
        block = @Composable { scope: RowScope ->
            Text(
                text = "${"Back"}",
                fontWeight = FontWeight.Bold,
            )
        }
    )
}
