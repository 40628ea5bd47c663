package com.sap.ve;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the SAP VE viewer's scene (the native viewer is not served by any registry). It
 * holds the procedures, steps and part nodes (ids 1, 2, ... in the file's order) that
 * {@link DVLCore#LoadScene} read from the file, the active step and its animation, the selected
 * and highlighted nodes; it draws nothing. An activated step's animation starts on the next
 * rendered frame and finishes {@link #STEP_FRAMES} frames later, each reported to the listener as
 * the viewer reports it. Only the members the app calls.
 */
public class DVLScene {
    public static Context m_static_context;

    static final int STEP_FRAMES = 3;

    final ArrayList<SDVLProcedure> procedures = new ArrayList<SDVLProcedure>();
    final ArrayList<String> nodeNames = new ArrayList<String>();
    boolean loaded;
    private long activeStepId = -1;
    private boolean paused;
    /** Frames the active step's animation has played; -1 when it has not started (0 started, STEP_FRAMES finished). */
    private int playedFrames = -1;
    private final Set<Long> selectedNodes = new LinkedHashSet<Long>();
    private final Map<Long, Integer> highlights = new HashMap<Long, Integer>();

    public DVLScene(long handle, Context context) {
    }

    public void Release() {
    }

    public DVLTypes.DVLRESULT RetrieveProcedures(SDVLProceduresInfo info) {
        if (!loaded) return DVLTypes.DVLRESULT.FAIL;
        info.procedures = new ArrayList<SDVLProcedure>(procedures);
        info.portfolios = new ArrayList<SDVLProcedure>();
        return DVLTypes.DVLRESULT.OK;
    }

    /** Moves to the step: it becomes the active one and plays (nothing is drawn). */
    public DVLTypes.DVLRESULT ActivateStep(long stepId, boolean fromTheBeginning, boolean playOnlyThisStep) {
        if (findStep(stepId) == null) return DVLTypes.DVLRESULT.NOTFOUND;
        activeStepId = stepId;
        paused = false;
        playedFrames = -1;
        return DVLTypes.DVLRESULT.OK;
    }

    /** One rendered frame of the active step's animation: its start and its end go to the listener. */
    void renderFrame(DVLCoreListener listener) {
        if (activeStepId == -1 || paused || playedFrames >= STEP_FRAMES || listener == null) return;
        playedFrames++;
        if (playedFrames == 0) listener.notifyStepChanged(DVLClient.DVLSTEPEVENT.STARTED, activeStepId);
        else if (playedFrames == STEP_FRAMES) listener.notifyStepChanged(DVLClient.DVLSTEPEVENT.FINISHED, activeStepId);
    }

    /** The part node at a tap: the nodes share the width side by side, in the file's order; 0 when there are none. */
    long nodeAt(float x, int width) {
        if (nodeNames.isEmpty() || width <= 0 || x < 0 || x >= width) return 0;
        return (long) (x * nodeNames.size() / width) + 1;
    }

    public DVLTypes.DVLRESULT PauseCurrentStep() {
        paused = true;
        return DVLTypes.DVLRESULT.OK;
    }

    public long getActiveStepId() {
        return activeStepId;
    }

    public boolean isPaused() {
        return paused;
    }

    public DVLTypes.DVLRESULT RetrieveThumbnail(long stepId, SDVLImage image) {
        if (findStep(stepId) == null) return DVLTypes.DVLRESULT.NOTFOUND;
        image.data = placeholderPng();
        return DVLTypes.DVLRESULT.OK;
    }

    /** flags 2: the selected nodes. */
    public DVLTypes.DVLRESULT RetrieveSceneInfo(int flags, SDVLSceneInfo info) {
        info.selectedNodes.clear();
        info.selectedNodes.addAll(selectedNodes);
        return DVLTypes.DVLRESULT.OK;
    }

    public DVLTypes.DVLRESULT RetrieveNodeInfo(long nodeId, int flags, SDVLNodeInfo info) {
        if (nodeId < 1 || nodeId > nodeNames.size()) return DVLTypes.DVLRESULT.NOTFOUND;
        info.nodeName = nodeNames.get((int) nodeId - 1);
        return DVLTypes.DVLRESULT.OK;
    }

    /** flag 2 (selected); operation 0 sets it, 1 unsets it. */
    public DVLTypes.DVLRESULT ChangeNodeFlags(long nodeId, int flag, int operation) {
        if (flag == 2) {
            if (operation == 0) selectedNodes.add(nodeId);
            else selectedNodes.remove(nodeId);
        }
        return DVLTypes.DVLRESULT.OK;
    }

    public DVLTypes.DVLRESULT SetNodeHighlightColor(long nodeId, int color) {
        if (color == 0) highlights.remove(nodeId);
        else highlights.put(nodeId, color);
        return DVLTypes.DVLRESULT.OK;
    }

    /** The parts whose name holds the substring (all for an empty one), each with its node, at most maxParts. */
    public DVLTypes.DVLRESULT BuildPartsList(int maxParts, int maxNodesInSinglePart, int maxPartNameLength,
                                             DVLTypes.DVLPARTSLISTTYPE type, DVLTypes.DVLPARTSLISTSORT sort,
                                             long stepId, String substring, SDVLPartsListInfo info) {
        if (!loaded) return DVLTypes.DVLRESULT.FAIL;
        for (int i = 0; i < nodeNames.size() && info.parts.size() < maxParts; i++) {
            if (substring != null && !nodeNames.get(i).contains(substring)) continue;
            SDVLPartsListItem item = new SDVLPartsListItem();
            item.partName = nodeNames.get(i);
            item.nodesList.add(i + 1L);
            info.parts.add(item);
        }
        return DVLTypes.DVLRESULT.OK;
    }

    private SDVLStep findStep(long stepId) {
        for (SDVLProcedure p : procedures)
            for (SDVLStep s : p.steps) if (s.id == stepId) return s;
        return null;
    }

    private static byte[] placeholderPng() {
        Bitmap bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }
}
