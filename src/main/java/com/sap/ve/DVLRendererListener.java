package com.sap.ve;

/**
 * An abstract listener for DVLRenderer's native touch callbacks.
 */
public interface DVLRendererListener {
    /**
     * Triggered when the camera performs a zoom.
     *@param ratio | ratio <  0.0 means zoom out;
	 *             | ratio == 0.0 means no zoom;
	 *             | ratio >  0.0 means zoom in.
     */
    void nativeZoom(float ratio);

    /**
     * Triggered when the camera performs a pan.
     * @param relUpAmount	The amount, relative to total viewport size, of vertical upwards pan. Positive values specify a downwards pan.
     * @param relLeftAmount The amount, relative to total viewport size, of horizontal leftwards pan. Positive values specify a rightwards pan.
     */
    void nativePan(float relUpAmount, float relLeftAmount);

    /**
     * Triggered when the camera performs a rotation.
     * @param upAngle    The amount, degrees, of upward rotation. Positive values specify a downward rotation.
     * @param rightAngle The amount, degrees, of rightward rotation. Positive values specify a leftward rotation.
     */
    void nativeRotate(float upAngle, float rightAngle);

    /**
     * Reset the camera to its original settings.
     */
    void nativeReset();

    /**
     * Triggered when a hit test should be performed.
     * @param relUpAmount	The amount, relative to total viewport size, of vertical hit released position.
     * @param relLeftAmount	The amount, relative to total viewport size, of horizontal hit released position.
     * @param doked         Tells if the click is docked.
     */
    void nativeTap(float relUpAmount, float relLeftAmount, boolean doked);

    /**
     * Begin an accumulative gesture, i.e. notify pinch to be started.
     */
    void nativeBeginGesture(float width, float height);

    /**
     * End an accumulative gesture, i.e. notifies pinch to be terminated.
     */
    void nativeEndGesture();
}
