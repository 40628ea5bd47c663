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
 * holds the procedures and steps that {@link DVLCore#LoadScene} read from the file, the active
 * step, the selected and highlighted nodes; it draws nothing. Only the members the app calls.
 */
public class DVLScene {
    public static Context m_static_context;

    final ArrayList<SDVLProcedure> procedures = new ArrayList<SDVLProcedure>();
    boolean loaded;
    private long activeStepId = -1;
    private boolean paused;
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
        return DVLTypes.DVLRESULT.OK;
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
        info.nodeName = "node-" + nodeId;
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

    /** The file names no parts, so the list stays empty. */
    public DVLTypes.DVLRESULT BuildPartsList(int maxParts, int maxNodesInSinglePart, int maxPartNameLength,
                                             DVLTypes.DVLPARTSLISTTYPE type, DVLTypes.DVLPARTSLISTSORT sort,
                                             long stepId, String substring, SDVLPartsListInfo info) {
        return loaded ? DVLTypes.DVLRESULT.OK : DVLTypes.DVLRESULT.FAIL;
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
