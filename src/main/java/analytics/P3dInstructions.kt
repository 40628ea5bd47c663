package analytics

/**
 * Screen name of a guides card that has no name of its own, by its zero-based index in the card
 * list: p3dInstructions(0) is "P : 3D Instructions : 1".
 */
fun p3dInstructions(cardIndex: Int): String = "P : 3D Instructions : ${cardIndex + 1}"
