package com.sap.ve;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Provides utility functions for DVLCore
 */
public class DVLCoreUtils {
    /**
     * Retrieve thumbnails for each step in a given list.
     *
     * @param core An active instance of DVLCore.
     * @param simulationSteps The list of simulation steps for which to obtain the thumbnails.
     * @return A list containing the thumbnail data for each step, given ordered the same way as simulationSteps is.
     */
    public static List<byte[]> decodeStepsThumbnailFromVDS(DVLCore core, List<SDVLStep> simulationSteps) {
        //get thumbnail data
        List<byte[]> stepsToThumbData = new ArrayList<byte[]>();
        // One failure anywhere returns null for the whole call, so a caller never gets a partial
        // list. With a null core nothing is retrieved and every step still adds an entry.
        for (int i = 0; i < simulationSteps.size(); ++i) {
            SDVLStep step = simulationSteps.get(i);
            // A new image per step, so no two entries come from the same SDVLImage object.
            SDVLImage tmpImage = new SDVLImage();//store ref to raw image data here

            //retrieve current step's thumbnail
            if (core != null && core.GetRenderer().GetAttachedScene().RetrieveThumbnail(step.id, tmpImage).Failed()) {
                Log.e("DVLCoreUtils", "DVLScene.RetrieveThumbnail failed");
                return null;
            }
            else {
                // Entries are added in loop order, keeping index i matched to
                // simulationSteps.get(i).
                stepsToThumbData.add(tmpImage.data);
            }
        }

        return stepsToThumbData;
    }

    /**
     * Retrieve a thumbnail image for the given model from an already loaded VDS.
     *
     * @param core An Active instance of DVLCore.
     * @param url The query URL which uniquely identifies the model from the VDS.
     * @return A thumbnail image decoded from the model's raw thumbnail data, or null when:
     * <ul>
     * <li> core is null</li>
     * <li> the retrieval fails (i.e. no VDS was loaded or the url isn't valid)</li>
     * <li> thumbnail data couldn't be decoded</li>
     * </ul>
     */
    public static Bitmap decodeThumbnailImageFromVDS(DVLCore core, String url) {
        Bitmap nativeThumbnail = null;
        SDVLImage tmpImage = new SDVLImage(); //store ref to raw image data here

        // The && short-circuits, so a null core skips retrieval and null is returned.
        if (core != null && core.GetLibrary().RetrieveThumbnail(url, tmpImage).Succeeded()) {
            // BitmapFactory.decodeByteArray returns null for bytes it cannot decode, which gives
            // the documented null result.
            nativeThumbnail = BitmapFactory.decodeByteArray(tmpImage.data, 0, tmpImage.data.length);
        }

        return nativeThumbnail;
    }

    /**
     * Check if a single node is selected in the scene and returns its ID.
     *
     * @param scene a valid instance of DVLScene.
     * @return the nodeId of the selected node or -1 if none or more than 1 are selected.
     */
    public static long getSingleSelectedNode(DVLScene scene) {
        if(scene == null) {
            return -1;
        }
        SDVLSceneInfo sceneInfo = new SDVLSceneInfo();
        // 2 requests the selected nodes
        if (scene.RetrieveSceneInfo(2, sceneInfo).Succeeded()) {
            // Zero selected nodes and several selected nodes both end in -1.
            if (sceneInfo.selectedNodes.size() == 1) {
                return sceneInfo.selectedNodes.get(0);
            }
        }
        return -1;
    }

    /**
     * Check if an object in a scene is selected.
     *
     * @param renderer an instance of DVLRenderer.
     * @return the name of the selected node or null if none is selected or more than 1 are selected.
     */
    public static String isPartSelected(DVLRenderer renderer) {
        if(renderer == null){
            return null;
        }
        DVLScene scene = renderer.GetAttachedScene();
        if (scene == null) {
            return null;
        }
        long selected = getSingleSelectedNode(scene);
        // The name is only looked up when exactly one node is selected.
        if(selected != -1) {
            SDVLNodeInfo nodeInfo = new SDVLNodeInfo();
            // 1 requests the node name
            if (scene.RetrieveNodeInfo(selected, 1, nodeInfo).Succeeded()) {
                    return nodeInfo.nodeName;
            }
        }
        return null;
    }


    /**
     * Clear current selection of objects in the scene.
     *
     * @param renderer an instance of DVLRenderer.
     */
    public static void clearSelection(DVLRenderer renderer) {
        // The renderer must not be null; only the attached scene is checked.
        DVLScene scene = renderer.GetAttachedScene();
        if (scene != null) {
            long selected = getSingleSelectedNode(scene);
            // With several nodes selected, getSingleSelectedNode gives -1 and no flags change.
            if (selected != -1) {
                // flag 2 (selected), operation 1 (unset)
                scene.ChangeNodeFlags(selected, 2, 1);
            }
        }
        
    }


    /**
     * Clear current selection of objects in the scene.
     *
     * @param core an instance of DVLCore.
     */
    public static void clearSelection(DVLCore core) {
        // The core must not be null; only its renderer is checked.
        DVLRenderer render = core.GetRenderer();
        if(render == null) {
            return;
        }
        clearSelection(render);
    }
    /**
     * Set the current object selected in the scene.
     *
     * @param renderer an instance of DVLRenderer.
     * @param nodeId   the index of the part to be selected.
     * @param keepSelection if true keep the current selection otherwise it clears
     */
    public static void selectSingleNode(DVLRenderer renderer, long nodeId, boolean keepSelection) {
        DVLScene scene = renderer.GetAttachedScene();
        {
        	if (scene != null)
        	{
                // Without keepSelection, only nodeId's selected flag is unset. Other nodes keep
                // their selection and nodeId is left unselected.
                if(!keepSelection) {
                    // flag 2 (selected), operation 1 (unset)
                    scene.ChangeNodeFlags(nodeId, 2, 1);
                    return;
                }
                // Stays false when nodeId is already selected, so that node is not set a second
                // time.
                boolean selectionMade = false;
                SDVLSceneInfo sceneInfo = new SDVLSceneInfo();
                if (scene.RetrieveSceneInfo(2, sceneInfo).Succeeded()) {
                    // Every selected node other than nodeId is deselected, so at most nodeId
                    // remains selected.
                    for(int i = 0; i < sceneInfo.selectedNodes.size(); ++i){
                        //check if selection is the same
                        if (nodeId == sceneInfo.selectedNodes.get(i)) {
                            selectionMade = true;
                        }
                        else {
                            // unselect old selection
                            scene.ChangeNodeFlags(sceneInfo.selectedNodes.get(i), 2, 1);
                        }
                    }
                    //set the new selection if not new element (flag 2, operation 0 sets it)
                    if (!selectionMade && nodeId != -1) {
                        scene.ChangeNodeFlags(nodeId, 2, 0);
                    }
                }
            }
        }
    }

    /**
     * Set the current object selected in the scene.
     *
     * @param core an instance of DVLCore.
     * @param keepSelection if true keep the current selection otherwise it clears
     */
    public static void selectSingleNode(DVLCore core, boolean keepSelection) {
        DVLRenderer render = core.GetRenderer();
        if(render == null) {
            return;
        }
        DVLScene scene = render.GetAttachedScene();
        if(scene == null) {
            return;
        }
        // selected is -1 unless exactly one node is selected. With keepSelection, a selection of
        // several nodes is cleared and a single one is kept.
        long selected = getSingleSelectedNode(scene);
        selectSingleNode(render,selected,keepSelection);
    }

    /**
     * Set the current object selected in the scene.
     *
     * @param core an instance of DVLCore.
     * @param nodeId   the index of the part to be selected.
     * @param keepSelection if true keep the current selection otherwise it clears
     */
    public static void selectSingleNode(DVLCore core, long nodeId, boolean keepSelection) {
        // The core must not be null; only its renderer is checked.
        DVLRenderer render = core.GetRenderer();
        if(render == null) {
          return;
        }
        selectSingleNode(render, nodeId, keepSelection);
    }
}
