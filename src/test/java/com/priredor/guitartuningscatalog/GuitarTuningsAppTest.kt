/*
 * Drives MainActivity under Robolectric with the Compose test rule and checks each screen by the
 * text it shows. Helpers cover the shared steps: passSplash moves the test clock past the splash
 * delay, search types into the field, and openDetail and backupWithFavorites reach a given page.
 * Clipboard, toast and started-activity checks read back what the app handed to the platform.
 * Tests that recreate the activity confirm that favorites come back from preferences.
 */
package com.priredor.guitartuningscatalog

import android.content.ClipboardManager
import android.content.Intent
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(AndroidJUnit4::class)
class GuitarTuningsAppTest {
    @get:Rule
    val composeRule = createAndroidComposeRule<MainActivity>()

    /**
     * 2000 ms passes the app's 1500 ms splash delay. Each recreate needs another call, since the
     * splash state starts true again.
     */
    private fun passSplash() = composeRule.mainClock.advanceTimeBy(2000)

    private fun search(query: String) =
        composeRule.onNodeWithText("Search tunings, notes, styles...").performTextInput(query)

    private fun click(text: String) = composeRule.onNodeWithText(text).performClick()

    /**
     * "G#" matches only the notes of Open E, so one card remains and the click finds a single
     * node.
     */
    private fun openDetail() {
        passSplash()
        search("G#")
        click("Open E")
    }

    /**
     * This reads the first item of the primary clip, where copyText puts its single plain-text
     * item.
     */
    private fun clipboardText() =
        composeRule.activity.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString()

    @Test
    fun launchShowsSplashThenCatalog() {
        composeRule.onNodeWithText("Tune. Explore. Get inspired.").assertExists()
        passSplash()
        composeRule.onNodeWithText("Tune. Explore. Get inspired.").assertDoesNotExist()
        composeRule.onNodeWithText("Half Step Down").assertExists()
    }

    @Test
    fun searchNarrowsTheList() {
        passSplash()
        search("c#")
        composeRule.onNodeWithText("Open A").assertExists()
        composeRule.onNodeWithText("Half Step Down").assertDoesNotExist()
        composeRule.onNodeWithText("c#").performTextReplacement("no such tuning")
        // With no tuning matching, no star is drawn, which shows that the list is empty.
        composeRule.onAllNodesWithText("☆").assertCountEquals(0)
    }

    @Test
    fun favoriteOutlivesTheActivity() {
        passSplash()
        search("DADGAD")
        // DADGAD is the only match, so its card holds the only ☆ on screen.
        composeRule.onNodeWithText("☆").performClick()
        composeRule.activityRule.scenario.recreate()
        passSplash()
        search("DADGAD")
        composeRule.onNodeWithText("★").assertExists()
    }

    @Test
    fun selectingACardOpensItsDetailAndBackReturns() {
        openDetail()
        composeRule.onNodeWithText("Raises the A, D and G strings above standard: tune up slowly.").assertExists()
        click("← Back")
        // The "G#" query is still in the field after Back, because back does not clear searchText.
        composeRule.onNodeWithText("G#").assertExists()
        composeRule.onNodeWithText("Open E").assertExists()
    }

    @Test
    fun copyTuningPutsItsTextOnTheClipboard() {
        openDetail()
        click("Copy Tuning")
        assertEquals("Open E: E B E G# B E\nOpen D one whole step higher, bright for slide blues.", clipboardText())
    }

    @Test
    fun randomInspirationOpensACatalogTuning() {
        passSplash()
        click("🎲 Random Inspiration Tuning")
        // Every description is distinct, so a count of exactly one shows that a single detail page
        // opened.
        assertEquals(1, guitarTunings.count { composeRule.onAllNodesWithText(it.description).fetchSemanticsNodes().isNotEmpty() })
    }

    @Test
    fun helpOpensItsGuideAndReturns() {
        passSplash()
        click("Help")
        composeRule.onNodeWithText("Tap a tuning", substring = true).assertExists()
        click("Back to Tunings")
        composeRule.onNodeWithText("Half Step Down").assertExists()
    }

    @Test
    fun aboutOpensAndReturns() {
        passSplash()
        click("About • v1.0.0")
        composeRule.onNodeWithText("Version 1.0.0").assertExists()
        click("← Back")
        composeRule.onNodeWithText("Half Step Down").assertExists()
    }

    private fun backupWithFavorites(count: Int) {
        passSplash()
        // Clicking the first ☆ turns it into ★, so each repeat stars the next card in catalog
        // order: Standard, then Half Step Down.
        repeat(count) { composeRule.onAllNodesWithText("☆")[0].performClick() }
        click("Backup")
    }

    @Test
    fun backupListsTheFavoritesAndCopiesThem() {
        backupWithFavorites(2)
        // The backup sorts names, so Half Step Down comes before Standard.
        composeRule.onNodeWithText("Half Step Down\nStandard").assertExists()
        click("Copy Backup")
        assertEquals("Half Step Down\nStandard", clipboardText())
    }

    @Test
    fun shareStartsAChooserWithTheBackupText() {
        backupWithFavorites(1)
        click("Share")
        val chooser = shadowOf(composeRule.activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The send intent sits inside the chooser as EXTRA_INTENT; this typed getParcelableExtra
        // overload needs API 33 or later.
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("Standard", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun importingAPastedBackupSetsAndKeepsTheFavorites() {
        backupWithFavorites(1)
        // The spaces around Open G exercise the trim, and the unknown line is dropped, which gives
        // 2.
        composeRule.onNodeWithText("Paste favorites backup text here").performTextInput("DADGAD\n Open G \nNo such tuning")
        click("Import Pasted Backup")
        assertEquals("Imported 2 favorites", ShadowToast.getTextOfLatestToast())
        composeRule.activityRule.scenario.recreate()
        backupWithFavorites(0)
        // Standard, starred before the import, no longer appears, because the import replaced the
        // set.
        composeRule.onNodeWithText("DADGAD\nOpen G").assertExists()
    }

    @Test
    fun anEmptyPasteChangesNothing() {
        backupWithFavorites(1)
        // The empty field splits into one blank line, which matches no name, so the toast reports
        // no change.
        click("Import Pasted Backup")
        assertEquals("No tunings found: nothing changed", ShadowToast.getTextOfLatestToast())
        composeRule.onNodeWithText("Standard").assertExists()
    }
}
