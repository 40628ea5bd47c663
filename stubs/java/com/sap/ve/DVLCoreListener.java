package com.sap.ve;

import java.util.List;

/**
 * Stand-in for the listener the SAP VE viewer sample calls back: scene loading, steps and the
 * gestures that the app's GestureHandler reports. Only the members the app implements.
 */
public interface DVLCoreListener {
    String getFilePath();

    int getProcedureId();

    void onDVLStepsReady(List<SDVLStep> steps);

    void onDVLLoadingDone();

    void onModelLoadingProgress(float value);

    void notifyStepChanged(DVLClient.DVLSTEPEVENT dvlStepEvent, long stepId);

    void showException(String exception);

    void onScreenTap();

    void onDoubleTap();

    void onPartTap(String nodeName, int x, int y, Long selectedNode);

    void onRotate(float distanceX, float distanceY);

    void onZoomInAndOut();

    void onPan(float distanceX, float distanceY, boolean isPanEnable);
}
