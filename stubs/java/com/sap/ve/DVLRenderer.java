package com.sap.ve;

/**
 * Stand-in for the SAP VE viewer's renderer (native, not served by any registry): keeps the
 * attached scene and the options; draws nothing. Only the members the app calls.
 */
public class DVLRenderer {
    private DVLScene scene;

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
        return DVLTypes.DVLRESULT.OK;
    }

    public DVLTypes.DVLRESULT SetBackgroundColor(float topRed, float topGreen, float topBlue,
                                                 float bottomRed, float bottomGreen, float bottomBlue) {
        return DVLTypes.DVLRESULT.OK;
    }

    public DVLTypes.DVLRESULT RenderFrame() {
        return DVLTypes.DVLRESULT.OK;
    }

    public DVLTypes.DVLRESULT Tap(float x, float y, boolean isDoubleClick, boolean select) {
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
