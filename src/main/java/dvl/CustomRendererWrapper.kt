package dvl

/** Lets the player's presenter pause and resume the drawing of its screen's renderer. */
interface CustomRendererWrapper {
    fun turnOnRenderer()
    fun turnOffRenderer()
}
