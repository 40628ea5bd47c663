package com.sap.ve;

/**
 * Stand-in for the SAP VE viewer's renderer (native, not served by any registry): keeps the
 * attached scene and the surface's size; a frame plays the active step's animation (reported to
 * the core's listener), a tap selects the part node under it. Draws nothing. Only the members the
 * app calls.
 */
public class DVLRenderer {
    private final DVLCoreListener listener;
    private DVLScene scene;
    private int width;

    DVLRenderer(DVLCoreListener listener) {
        this.listener = listener;
    }

    public DVLTypes.DVLRESULT AttachScene(DVLScene scene) {
        this.scene = scene;
        return DVLTypes.DVLRESULT.OK;
    }

    public DVLScene GetAttachedScene() {
        return scene;
    }

    public DVLTypes.DVLRESULT SetOption(DVLTypes.DVLRENDEROPTION option, boolean value) {
        return DVLTypes.DVLRESULT.OK;
    }

    public DVLTypes.DVLRESULT SetOptionF(DVLTypes.DVLRENDEROPTIONF option, float value) {
        return DVLTypes.DVLRESULT.OK;
    }

    public DVLTypes.DVLRESULT SetDimensions(int width, int height) {
        this.width = width;
        return DVLTypes.DVLRESULT.OK;
    }

    public DVLTypes.DVLRESULT SetBackgroundColor(float topRed, float topGreen, float topBlue,
                                                 float bottomRed, float bottomGreen, float bottomBlue) {
        return DVLTypes.DVLRESULT.OK;
    }

    public DVLTypes.DVLRESULT RenderFrame() {
        if (scene != null) scene.renderFrame(listener);
        return DVLTypes.DVLRESULT.OK;
    }

    /** With select, the part node under the tap becomes the only selected one (none when the tap hits no part). */
    public DVLTypes.DVLRESULT Tap(float x, float y, boolean isDoubleClick, boolean select) {
        if (scene == null || !select) return DVLTypes.DVLRESULT.OK;
        SDVLSceneInfo selected = new SDVLSceneInfo();
        scene.RetrieveSceneInfo(2, selected);
        for (Long node : selected.selectedNodes) scene.ChangeNodeFlags(node, 2, 1);
        long node = scene.nodeAt(x, width);
        if (node != 0) scene.ChangeNodeFlags(node, 2, 0);
        return DVLTypes.DVLRESULT.OK;
    }

    public DVLTypes.DVLRESULT Rotate(float dx, float dy) {
        return DVLTypes.DVLRESULT.OK;
    }

    public DVLTypes.DVLRESULT Pan(float dx, float dy) {
        return DVLTypes.DVLRESULT.OK;
    }

    public DVLTypes.DVLRESULT Zoom(float ratio) {
        return DVLTypes.DVLRESULT.OK;
    }
}
