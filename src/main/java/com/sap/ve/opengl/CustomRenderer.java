/*
 * Drives a DVL renderer from a GLSurfaceView's GL thread. onSurfaceCreated sets up the core's
 * renderer and resets the frame flags. onDrawFrame skips the early frames and then tries to load
 * the scene on each frame until it is ready. After that it may pause once, applies gestures and
 * renders. loadScene attaches the scene, picks one procedure's steps and hands them to the
 * listener. m_renderer is null until setup succeeds, and until then drawing and resizing do
 * nothing.
 */
package com.sap.ve.opengl;

import android.content.Context;
import android.content.res.Resources;
import android.opengl.GLSurfaceView;

import com.sap.ve.DVLCore;
import com.sap.ve.DVLCoreListener;
import com.sap.ve.DVLRenderer;
import com.sap.ve.DVLScene;
import com.sap.ve.DVLTypes.DVLRESULT;
import com.sap.ve.DVLTypes.DVLRENDEROPTION;
import com.sap.ve.DVLTypes.DVLRENDEROPTIONF;
import com.sap.ve.SDVLProcedure;
import com.sap.ve.SDVLProceduresInfo;

import java.util.ArrayList;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import errors.ErrorReporter;

public class CustomRenderer implements GLSurfaceView.Renderer {

  /**
   * With the counter raised before this check, calls 1 to 9 return on the counter and call 10 is
   * taken by isFirstFrame, so call 11 is the first to load and render.
   */
  private static final int RENDERING_FRAME_NUMBER_TO_ESCAPE = 10; // escape rendering 10 first frames

  private Context m_context;
  /**
   * Read once, when the object is built, from the system display metrics; it is passed to the
   * renderer as its DPI option in onSurfaceCreated.
   */
  private float densityDpi = Resources.getSystem().getDisplayMetrics().densityDpi;
  private DVLRenderer m_renderer;
  private DVLCore m_core;
  private DVLCoreListener mCoreListener;
  private GestureHandler gestureHandler;
  private boolean isFirstFrame = true;
  private boolean isSceneReady = false;
  /**
   * Only ever goes up; a new surface does not reset it, so after a new surface only the
   * isFirstFrame skip applies again.
   */
  private int renderFrameNumber;
  private boolean needIgnoreRender = false;
  /**
   * Milliseconds passed to Thread.sleep; 0 turns the one-time pause off.
   */
  private int delay;


  /**
   * Blocks the GL thread, so no frame is drawn while it sleeps; an interrupt ends the sleep early
   * and only prints the stack trace.
   */
  private void doSleep()
  {
    try {
      Thread.sleep(delay);
    } catch (InterruptedException e) {
      e.printStackTrace();
    }
  }

  private void handleErrorMessage(DVLRESULT result) {
    String message;
    switch (result) {
      case OUTOFMEMORY:
        message = "Not enough memory to load file.";
        break;
      case FILENOTFOUND:
      case BADFORMAT:
        message = "Wrong file format.";
        break;
      case ACCESSDENIED:
        message = "Access denied.";
        break;
      case WRONGVERSION:
        message = "Wrong file version, please update your viewer.";
        break;
      default:
        message = "Error code: " + result.toInt();
    }


    // A result whose code is -1 gets no message to the listener.
    if (result.toInt() != -1)
      mCoreListener.showException(message);

  }

  private void loadScene() {

    DVLScene newScene = new DVLScene(0L, m_context);
    DVLRESULT loadResult = m_core.LoadScene(mCoreListener.getFilePath(), null, newScene);

    // ENCRYPTED and INTERRUPTED are reported like failures; isSceneReady stays false, so
    // onDrawFrame calls loadScene again on the next frame.
    if (loadResult.Failed() || loadResult == DVLRESULT.ENCRYPTED || loadResult == DVLRESULT.INTERRUPTED) {
      handleErrorMessage(loadResult);
      return;
    }


    if (loadResult.Succeeded()) {
      m_renderer.AttachScene(newScene);
      newScene.Release();
      m_renderer.SetOption(DVLRENDEROPTION.SHOW_SHADOW, false);
      m_renderer.SetOption(DVLRENDEROPTION.AMBIENT_OCCLUSION, false);
      m_renderer.SetOption(DVLRENDEROPTION.CAMERA_ROTATION_MODE_ORBIT, false);
      m_renderer.SetOption(DVLRENDEROPTION.SHOW_BACKFACING, true);


      SDVLProceduresInfo procedures_info = new SDVLProceduresInfo();
      DVLRESULT retrieve_result = newScene.RetrieveProcedures(procedures_info);
      if (retrieve_result.Succeeded()) {
        ArrayList steps = new ArrayList<>();
        ArrayList<SDVLProcedure> procedures = procedures_info.procedures;

        // A nonzero id picks the first procedure whose name starts with that id, a colon and a
        // space: id 3 matches "3: ..." but not "31: ...".
        int selectedProcedureId = mCoreListener.getProcedureId();
        if (selectedProcedureId != 0) {
          for (SDVLProcedure proc : procedures) {
            if (proc.name.startsWith(selectedProcedureId + ": ")) {
              steps.addAll(proc.steps);
              break;
            }
          }
        }

        // When there is no match, no id, or the match has no steps, the first procedure's steps
        // are used; with no procedures the listener gets an empty list.
        if (steps.isEmpty() && !procedures.isEmpty())
          steps.addAll(procedures.get(0).steps);

        mCoreListener.onDVLStepsReady(steps);
        // Set only after procedures are retrieved; if retrieval fails, the whole load runs again
        // on the next frame.
        isSceneReady = true;
      }
    }

  }


  @Override
  public void onDrawFrame(GL10 gl10) {
    if (needIgnoreRender || m_renderer == null)
      return;

    renderFrameNumber++;
    if (renderFrameNumber < RENDERING_FRAME_NUMBER_TO_ESCAPE) {
      return;
    }

    if (isFirstFrame) {
      isFirstFrame = false;
      return;
    }
    if (!isSceneReady) {
      loadScene();
    }

    // Frame 12 is the frame right after the first load attempt on frame 11, so the pause happens
    // at most once per renderer.
    if (renderFrameNumber == RENDERING_FRAME_NUMBER_TO_ESCAPE + 2 &&  delay != 0) {
      doSleep();
    }

    gestureHandler.update(m_renderer);

    // Anything thrown while rendering goes to the listener by its message, which may be null, and
    // the next frame is still drawn.
    try {
      m_renderer.RenderFrame();
    } catch (Throwable throwable) {
      mCoreListener.showException(throwable.getMessage());
    }

  }

  @Override
  public void onSurfaceChanged(GL10 gl10, int width, int height) {
    if (m_renderer == null)
      return;
    m_renderer.SetDimensions(width, height);
    // Drawing here also raises renderFrameNumber, so a resize counts toward the skipped frames.
    onDrawFrame(gl10);
  }

  @Override
  public void onSurfaceCreated(GL10 gl10, EGLConfig eglConfig) {
    gl10.glClearColor(0, 1, 0f, 0f);
    // On failure the renderer is torn down and m_renderer is not assigned, so the draw and resize
    // callbacks keep returning early.
    if (m_core.InitRenderer().Failed()) {
      m_core.DoneRenderer();
      ErrorReporter.report("can't instantiate renderer");
      return;
    }

    m_renderer = m_core.GetRenderer();
    m_renderer.SetBackgroundColor(0.9f, 0.9f, 0.9f, 0.9f, 0.9f, 0.9f);
    m_renderer.SetOption(DVLRENDEROPTION.CAMERA_ROTATION_MODE_ORBIT, false);
    m_renderer.SetOption(DVLRENDEROPTION.SHOW_DEBUG_INFO, false);

    m_renderer.SetOptionF(DVLRENDEROPTIONF.DPI, densityDpi);

    // A new surface makes the next frame a skipped one and loads the scene again into the new
    // renderer.
    isFirstFrame = true;
    isSceneReady = false;
  }

  public CustomRenderer(Context cx, DVLCoreListener coreListener, DVLCore core, GestureHandler gestureHandler, int delay) {
    m_context = cx;
    m_core = core;
    mCoreListener = coreListener;
    this.gestureHandler = gestureHandler;
    this.delay = delay;

  }

  public void turnOffRenderer() {
    needIgnoreRender = true;
  }

  public void turnOnRenderer() {
    needIgnoreRender = false;
  }

}
