package com.priredor.guitartuningscatalog

/**
 * The catalog. Notes run from the lowest string to the highest.
 */
val guitarTunings = listOf(
    GuitarTuning("Standard", "E A D G B E", "Standard", "The everyday tuning that most songs and lessons use."),
    GuitarTuning("Half Step Down", "Eb Ab Db Gb Bb Eb", "Standard", "Every string a semitone lower, for a darker sound and easier bends."),
    GuitarTuning("D Standard", "D G C F A D", "Standard", "Every string a whole step lower, common in heavy rock."),
    GuitarTuning("Drop D", "D A D G B E", "Drop", "Low string down a whole step for one-finger power chords."),
    GuitarTuning("Double Drop D", "D A D G B D", "Drop", "Both E strings down to D, for a folk drone on either side."),
    GuitarTuning("Drop C", "C G C F A D", "Drop", "D Standard with the low string dropped to C, for heavy riffs."),
    GuitarTuning("Open G", "D G D G B D", "Open", "A G major chord when strummed open, the slide and rock-and-roll classic."),
    GuitarTuning("Open D", "D A D F# A D", "Open", "A D major chord when strummed open, rich for slide and fingerstyle."),
    GuitarTuning("Open C", "C G C G C E", "Open", "A wide, deep C major chord across the open strings."),
    GuitarTuning("Open E", "E B E G# B E", "Open", "Open D one whole step higher, bright for slide blues.", "Raises the A, D and G strings above standard: tune up slowly."),
    GuitarTuning("Open A", "E A E A C# E", "Open", "Open G one whole step higher, a favourite for slide.", "Raises the D, G and B strings above standard: tune up slowly."),
    GuitarTuning("DADGAD", "D A D G A D", "Modal", "Neither major nor minor, a staple of Celtic and folk playing."),
    GuitarTuning("All Fourths", "E A D G C F", "Alternate", "Every interval a perfect fourth, so chord shapes move anywhere.", "Raises the B and high E strings a semitone above standard.")
)
