/*
 * Runs a Camera2 preview on a TextureView, takes still JPEG captures through an ImageReader, and
 * shows a scaled copy of a picture by switching the layout to a second ConstraintSet. onResume
 * starts a handler thread first, because openCamera and the capture calls post their callbacks to
 * backgroundHandler. openCamera picks the first camera that does not face front, sizes the JPEG
 * reader and the preview, then opens the device under cameraOpenCloseLock. runPrecaptureSequence,
 * captureStillPicture and unlockFocus share captureState and previewRequestBuilder with
 * mCaptureCallback. onPause closes the camera before stopping the thread, and the newest gallery
 * image becomes the upload button thumbnail.
 */
package app.receipt2

import android.Manifest
import android.annotation.SuppressLint
import android.content.ContentUris
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Point
import android.graphics.RectF
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CameraMetadata
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.TotalCaptureResult
import android.media.ImageReader
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.provider.MediaStore
import android.transition.TransitionManager
import android.util.Log
import android.util.Size
import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.crashreport.AppLoggers
import app.productinfo.ProductOverviewViewModel
import app.ui.binding.FragmentCameraReceiptBinding
import com.galvelio.mobile.R
import com.galvelio.mobile.screen.base.BaseNewFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.Semaphore
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Lint's camera permission check is suppressed for the class; openCamera checks CAMERA itself
 * before it calls CameraManager.openCamera, and asks for the permission when it is missing.
 */
@SuppressLint("MissingPermission")
class ReceiptCameraFragment : BaseNewFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView. Every use below goes through a safe call,
     * so view work does nothing while there is no view.
     */
    @JvmField
    var binding: FragmentCameraReceiptBinding? = null
    /**
     * Shared with the activity's scope, so other screens of the same activity see the same
     * instance.
     */
    private val overviewViewModel: ProductOverviewViewModel by activityViewModel()
    val viewModel: ReceiptCameraViewModel by viewModel()

    /**
     * Filled by the size setup in openCamera with the first camera it accepts. If no camera is
     * accepted, it keeps its earlier value.
     */
    private var cameraId: String = ""

    private val textureListener = PreviewSurfaceListener(this)

    /**
     * Cloned from the inflated layout in onViewCreated. showCapturedImage never applies it.
     */
    internal val initialConstraints = ConstraintSet()
    /**
     * Loaded from the alternate layout in onViewCreated and applied by showCapturedImage once a
     * picture is shown.
     */
    private val captureConstraints = ConstraintSet()

    /**
     * Closed and cleared by closeCamera. The capture methods skip their session calls while it is
     * null.
     */
    @JvmField
    var captureSession: CameraCaptureSession? = null
    /**
     * Closed and cleared by closeCamera. createCameraPreviewSession and captureStillPicture build
     * their requests from it.
     */
    @JvmField
    var cameraDevice: CameraDevice? = null
    /**
     * Chosen by chooseOptimalSize inside openCamera. updateTextureTransform returns early while it
     * is null, so it must be set before the transform means anything.
     */
    private var previewSize: Size? = null
    /**
     * Handed to CameraManager.openCamera as the device state callback.
     */
    private val cameraStateCallback = CameraDeviceStateCallback(this)

    /**
     * An additional thread for running tasks that shouldn't block the UI.
     */
    private var backgroundThread: HandlerThread? = null

    /**
     * A [Handler] for running tasks in the background.
     */
    @JvmField
    var backgroundHandler: Handler? = null

    /**
     * An [ImageReader] that handles still image capture.
     */
    private var imageReader: ImageReader? = null

    /**
     * Listener for the images delivered by [imageReader].
     */
    private val imageAvailableListener = CapturedImageListener(this)

    /**
     * CaptureRequest.Builder for the camera preview
     */
    @JvmField
    var previewRequestBuilder: CaptureRequest.Builder? = null
    /**
     * Used by unlockFocus as the repeating request that restarts the preview. Nothing in this
     * class assigns it, and unlockFocus skips the restart while it is null.
     */
    @JvmField
    var previewRequest: CaptureRequest? = null

    /**
     * The current state of camera state for taking pictures.
     *
     * @see mCaptureCallback
     */
    @JvmField
    var captureState = 0

    /**
     * A [Semaphore] guarding the opening and closing of the camera.
     */
    @JvmField
    val cameraOpenCloseLock = Semaphore(1)

    /**
     * Orientation of the camera sensor
     */
    private var sensorOrientation = 0

    /**
     * A [CameraCaptureSession.CaptureCallback] passed with the preview and precapture requests.
     */
    val mCaptureCallback = StillCaptureCallback(this)
    /**
     * Called once from onDestroy, so the owner hears about the fragment going away whatever closed
     * it.
     */
    private var onDismissListener: PopupWindow.OnDismissListener? = null

    /**
     * Launches the photo picker contract and passes its result to ActivityResultHandler with code
     * 0.
     */
    internal val cameraPermissionLauncher = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) {
        ActivityResultHandler(this, 0).onActivityResult(it)
    }

    /**
     * Requests a single runtime permission and passes the granted flag to ActivityResultHandler
     * with code 1.
     */
    internal val storagePermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        ActivityResultHandler(this, 1).onActivityResult(it)
    }

    /**
     * Replaces any listener set earlier; only the last one is called.
     */
    fun setOnDismissListener(onDismissListener: PopupWindow.OnDismissListener) {
        this.onDismissListener = onDismissListener
    }

    /**
     * The listener is called after the base class has handled destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        onDismissListener?.onDismiss()
    }

    /**
     * Keeps the binding so the other methods can reach the views; it is not attached to the
     * container here.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentCameraReceiptBinding.inflate(inflater, container, false).also {
            binding = it
        }.root

    /**
     * Drops the binding so the view hierarchy is not held after the view is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * The thread is started first because openCamera registers the reader listener and opens the
     * device on backgroundHandler.
     */
    override fun onResume() {
        super.onResume()
        startBackgroundThread()

        // The texture is ready only when its surface exists; then the camera opens now, using the
        // view's measured size.
        if (binding?.textureView?.isAvailable == true) {
            val height = binding?.textureView?.height
            val width = binding?.textureView?.width

            // A missing size becomes 0, which leaves the preview with no minimum size when a size
            // is chosen.
            openCamera(width ?: 0, height ?: 0)
        } else {
            // Without a surface, textureListener is attached to the TextureView instead.
            binding?.textureView?.surfaceTextureListener = textureListener
        }
        binding?.takePicture?.isEnabled = true
        // The gallery thumbnail needs read access to media, so it is loaded only when that
        // permission is held.
        if (hasStoragePermission()) {
            loadLastGalleryImage()
        }
    }

    /**
     * The camera is closed before the thread stops, so nothing is left posting to a handler whose
     * looper is quitting.
     */
    override fun onPause() {
        binding?.takePicture?.isEnabled = true
        closeCamera()
        stopBackgroundThread()
        super.onPause()
    }

    /**
     * Starts a background thread and its [Handler].
     */
    private fun startBackgroundThread() {
        // A new thread starts on every resume; stopBackgroundThread ends it on pause.
        backgroundThread = HandlerThread("CameraBackground").also { it.start() }
        // The handler is bound to the new thread's looper, so work posted through it runs on that
        // thread.
        backgroundHandler = backgroundThread?.looper?.let { Handler(it) }
    }

    /**
     * Stops the background thread and its [Handler].
     */
    fun stopBackgroundThread() {
        // quitSafely lets messages already due run, and join waits for the thread to end.
        backgroundThread?.quitSafely()
        try {
            backgroundThread?.join()
            // The fields are cleared only when join returns normally; if it is interrupted they
            // keep the old thread.
            backgroundThread = null
            backgroundHandler = null
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
    }

    /**
     * Passes straight through to the shared overview view model.
     */
    fun updateOverviewItemsStatus() {
        overviewViewModel.updateOverviewItemsStatus()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // One listener class serves all five buttons, and the integer picks the action for each
        // button.
        binding?.takePicture?.setOnClickListener(CameraControlClickListener(this, 1))
        binding?.retake?.setOnClickListener(CameraControlClickListener(this, 2))
        binding?.saveReceipt?.setOnClickListener(CameraControlClickListener(this, 3))
        binding?.cancelCamera?.setOnClickListener(CameraControlClickListener(this, 4))
        binding?.uploadReceipt?.setOnClickListener(CameraControlClickListener(this, 0))

        // Cloned after inflation so that initialConstraints holds the layout as first shown.
        initialConstraints.clone(binding?.root)
        captureConstraints.clone(context, R.layout.fragment_camera_receipt_alt)

        // Collection runs in the view's lifecycle scope, so it stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { collectReceiptState() }

        // Back presses close this fragment while its view exists.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            closeCurrentFragment()
        }
    }

    /**
     * Returns false when the fragment has no context or activity.
     */
    internal fun hasStoragePermission(): Boolean {
        val context = context ?: return false
        return activity != null && ContextCompat.checkSelfPermission(
        context, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Manifest.permission.READ_MEDIA_IMAGES
        } else {
            Manifest.permission.READ_EXTERNAL_STORAGE
        }
    ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Opens the camera specified by [cameraId].
     */
    fun openCamera(width: Int, height: Int) {
        // Nothing happens once the fragment has left its activity.
        val activity = activity ?: return

        // Choose the sizes for camera preview

        val setUpCameraOutputs = fun() {
            val manager = activity.getSystemService(Context.CAMERA_SERVICE) as CameraManager
            try {
                // Cameras are checked in the order the manager lists them, and the first one that
                // passes both filters is used.
                for (camId in manager.cameraIdList) {
                    val characteristics = manager.getCameraCharacteristics(camId)

                    // We don't use a front facing camera.
                    val cameraDirection = characteristics[CameraCharacteristics.LENS_FACING]
                    // A camera with no facing value is not skipped.
                    if (cameraDirection != null && cameraDirection == CameraCharacteristics.LENS_FACING_FRONT) {
                        continue
                    }
                    // A camera without a stream configuration map cannot report output sizes and
                    // is skipped.
                    val map =
                        characteristics[CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP]
                            ?: continue

                    // For still image captures, we use the largest available size.
                    val largest = Collections.max(
                        Arrays.asList(*map.getOutputSizes(ImageFormat.JPEG)),
                        SizeAreaComparator()
                    )
                    // The reader uses the largest JPEG size under SizeAreaComparator and holds at
                    // most two images at a time.
                    imageReader = ImageReader.newInstance(
                        largest.width,
                        largest.height, ImageFormat.JPEG, /*maxImages*/2
                    )
                    // Captured images are delivered on the background thread, so backgroundHandler
                    // must already exist, which onResume ensures.
                    imageReader?.setOnImageAvailableListener(
                        imageAvailableListener,
                        backgroundHandler
                    )

                    // Find out if we need to swap dimension to get the preview size relative to sensor
                    // coordinate.
                    val displayRotation: Int? = activity.windowManager.defaultDisplay.rotation
                    // A missing sensor orientation counts as 0, which affects both the dimension
                    // swap here and the JPEG rotation in captureStillPicture.
                    sensorOrientation = characteristics[CameraCharacteristics.SENSOR_ORIENTATION] ?: 0

                    @Suppress("DEPRECATION") var swappedDimensions = false
                    // The view's axes and the sensor's axes differ when the display and sensor
                    // rotations are a quarter turn apart. For example, display ROTATION_0 with a
                    // sensor at 90 sets the swap flag.
                    when (displayRotation) {
                        Surface.ROTATION_0, Surface.ROTATION_180 -> if (sensorOrientation == 90 || sensorOrientation == 270) {
                            swappedDimensions = true
                        }

                        Surface.ROTATION_90, Surface.ROTATION_270 -> if (sensorOrientation == 0 || sensorOrientation == 180) {
                            swappedDimensions = true
                        }

                        else -> Log.e("ReceiptCameraFragment", "Display rotation is invalid: $displayRotation")
                    }

                    // should swap if needed

                    val displaySize = Point()

                    // The display size caps the preview size, with its axes swapped the same way
                    // as the view's.
                    activity.windowManager.defaultDisplay.getSize(displaySize)

                    var rotatedPreviewWidth = width
                    var rotatedPreviewHeight = height
                    var maxPreviewWidth = displaySize.x
                    var maxPreviewHeight = displaySize.y

                    // After a swap, a 1080x2000 view is compared with sizes as 2000x1080, in
                    // sensor coordinates.
                    if (swappedDimensions) {
                        rotatedPreviewWidth = height
                        rotatedPreviewHeight = width
                        maxPreviewWidth = displaySize.y
                        maxPreviewHeight = displaySize.x
                    }

                    // The maximum preview is capped at 1920 by 1080, on top of the display size.
                    if (maxPreviewWidth > 1920) {
                        maxPreviewWidth = 1920
                    }

                    if (maxPreviewHeight > 1080) {
                        maxPreviewHeight = 1080
                    }

                    // Candidates must match the aspect ratio of the JPEG size, so the preview
                    // frames the same area as the still image.
                    previewSize = chooseOptimalSize(
                        map.getOutputSizes(SurfaceTexture::class.java),
                        rotatedPreviewWidth,
                        rotatedPreviewHeight,
                        maxPreviewWidth,
                        maxPreviewHeight,
                        largest
                    )

                    // We fit the aspect ratio of TextureView to the size of preview we picked.
                    val orientation = activity.resources.configuration.orientation
                    // The view's ratio follows the preview in landscape and is flipped in
                    // portrait. For example, a 1440x1080 preview gives the view a 1080:1440 ratio
                    // in portrait.
                    if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        binding?.textureView?.setAspectRatio(
                            previewSize?.width ?: 0, previewSize?.height ?: 0
                        )
                    } else {
                        binding?.textureView?.setAspectRatio(
                            previewSize?.height ?: 0, previewSize?.width ?: 0
                        )
                    }

                    // Check if the flash is supported.
                    val flashSupported = characteristics[CameraCharacteristics.FLASH_INFO_AVAILABLE] == true

                    // Only the camera that passes the checks is recorded, and the return stops the
                    // search at the first one.
                    cameraId = camId
                    return
                }
            } catch (e: CameraAccessException) {
                e.printStackTrace()
            } catch (except: NullPointerException) {
                // A NullPointerException during setup is logged and the method goes on with the
                // previous size and camera values.
                AppLoggers.getBiltLogger().e(except)
            }
        }

        // Must run before updateTextureTransform, which needs previewSize.
        setUpCameraOutputs()

        updateTextureTransform(width, height)

        val manager = activity.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        try {
            // Waits up to 2.5 seconds for the single permit. The timeout exception is caught by
            // the last catch of this try and only logged.
            if (!cameraOpenCloseLock.tryAcquire(2500, TimeUnit.MILLISECONDS)) {
                throw RuntimeException("Time out waiting to lock camera opening.")
            }
            if (ContextCompat.checkSelfPermission(
                    activity, Manifest.permission.CAMERA
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                // If openCamera throws, the permit is released first so a later open or close does
                // not wait on it. On success this method keeps the permit.
                try {
                    manager.openCamera(cameraId, cameraStateCallback, backgroundHandler)
                } catch (e: Exception) {
                    cameraOpenCloseLock.release()
                    throw e
                }
            } else {
                // Without the CAMERA permission the permit is released right away, since no device
                // is being opened.
                cameraOpenCloseLock.release()
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        activity, Manifest.permission.CAMERA
                    )
                ) {
                    // When the system advises a rationale, CameraPermissionsCallback is passed to
                    // explainAndRequestPermission. Otherwise the permission is requested directly
                    // with request code 1002.
                    explainAndRequestPermission(CameraPermissionsCallback(this))
                } else {
                    ActivityCompat.requestPermissions(
                        activity, arrayOf(Manifest.permission.CAMERA), 1002
                    )
                }
            }
        } catch (e: CameraAccessException) {
            e.printStackTrace()
        } catch (e: InterruptedException) {
            // An interrupt while waiting for the lock is logged, and the camera is not opened.
            AppLoggers.getBiltLogger().e("Interrupted while trying to lock camera opening.", e)
            return
        } catch (except: NullPointerException) {
            AppLoggers.getBiltLogger().e("openCamera: ", except)
        } catch (e: Exception) {
            AppLoggers.getBiltLogger().e(e)
        }
    }

    /**
     * Sets the matrix transformation of the texture view for the current display rotation.
     */
    fun updateTextureTransform(width: Int, height: Int) {
        // Returns without changing anything while the activity, view or preview size is missing.
        val activity = activity ?: return
        val textView = binding?.textureView ?: return

        val previewSize = previewSize ?: return

        val rotation: Int = activity.windowManager.defaultDisplay.rotation
        val matrix = Matrix()
        val viewRect = RectF(0f, 0f, width.toFloat(), height.toFloat())
        // The buffer's width and height are swapped against the preview size to match the view's
        // axes.
        val bufferRect = RectF(0f, 0f, previewSize.height.toFloat(), previewSize.width.toFloat())

        val centerX = viewRect.centerX()
        val centerY = viewRect.centerY()

        // Only the quarter-turn rotations need scaling. The buffer is centred on the view, mapped
        // to fill it, then scaled by the larger of the two ratios so the view is covered.
        if (Surface.ROTATION_90 == rotation || Surface.ROTATION_270 == rotation) {
            bufferRect.offset(centerX - bufferRect.centerX(), centerY - bufferRect.centerY())
            matrix.setRectToRect(viewRect, bufferRect, Matrix.ScaleToFit.FILL)

            val scale: Float = (height.toFloat() / previewSize.height)
                .coerceAtLeast(width.toFloat() / previewSize.width)
            matrix.postScale(scale, scale, centerX, centerY)
            // ROTATION_90 has the value 1, so it rotates by -90 degrees; ROTATION_270 has the
            // value 3, so it rotates by 90 degrees.
            matrix.postRotate(90f * (rotation - 2), centerX, centerY)
        } else if (Surface.ROTATION_180 == rotation) {
            // Upside down only needs a half turn around the centre. ROTATION_0 keeps the identity
            // matrix.
            matrix.postRotate(180f, centerX, centerY)
        }
        textView.setTransform(matrix)

    }

    /**
     * Closes the current [CameraDevice].
     */
    private fun closeCamera() {
        // acquire blocks until any open that is under way gives up the permit. The session is
        // closed before the device, and the reader is closed last.
        try {
            cameraOpenCloseLock.acquire()
            captureSession?.close()
            captureSession = null
            cameraDevice?.close()
            cameraDevice = null
            imageReader?.close()
            imageReader = null
        } catch (e: InterruptedException) {
            throw RuntimeException("Interrupted while trying to lock camera closing.", e)
        } catch (except: NullPointerException) {
            AppLoggers.getBiltLogger().e("closeCamera: ", except)
        } finally {
            // Releasing in finally frees the permit even when a close step throws.
            cameraOpenCloseLock.release()
        }
    }

    /**
     * Creates a new [CameraCaptureSession] for the camera preview.
     */
    fun createCameraPreviewSession() {
        // Exceptions from any step are logged; a session is not created if the preview request
        // fails.
        try {
            // The texture buffer gets the preview size, so frames reach the view at the size
            // chosen in openCamera.
            val texture = binding?.textureView?.surfaceTexture
            // The default buffer takes the size of the camera preview.
            texture?.setDefaultBufferSize(previewSize?.width ?: 0, previewSize?.height ?: 0)
            val surface = Surface(texture)
            // The builder is kept in previewRequestBuilder so the precapture and focus steps can
            // send single requests from it.
            val builder = cameraDevice?.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW)
            previewRequestBuilder = builder
            // The preview request targets only the texture surface, so preview frames do not fill
            // the JPEG reader.
            builder?.addTarget(surface)
            val readerSurface = imageReader?.surface
            if (readerSurface != null) {
                // Both surfaces are declared at session creation because a still request can
                // target only surfaces of its session. Without a reader no session is created.
                cameraDevice?.createCaptureSession(listOf(surface, readerSurface), CaptureSessionStateCallback(this), null)
            }
        } catch (e: CameraAccessException) {
            e.printStackTrace()
        } catch (except: NullPointerException) {
            AppLoggers.getBiltLogger().e("createCameraPreviewSession: ", except)
        } catch (e: Exception) {
            AppLoggers.getBiltLogger().e(e)
        }
    }

    /**
     * Run the precapture sequence for capturing a still image.
     */
    fun runPrecaptureSequence() {
        // The AE precapture trigger stays set on the shared builder, so later requests built from
        // it carry it until it is changed.
        try { // This is how to tell the camera to trigger.
            previewRequestBuilder?.set(
                CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER, CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER_START
            )
            // Tell #mCaptureCallback to wait for the precapture sequence to be set.
            captureState = 2
            val builder = previewRequestBuilder
            if (builder != null) {
                // The single request goes through mCaptureCallback on the background thread;
                // without a builder or a session nothing is sent.
                captureSession?.capture(builder.build(), mCaptureCallback, backgroundHandler)
            }
        } catch (e: CameraAccessException) {
            e.printStackTrace()
        } catch (except: NullPointerException) {
            AppLoggers.getBiltLogger().e("runPrecaptureSequence: ", except)
        }
    }

    /**
     * Capture a still picture.
     */
    fun captureStillPicture() {
        // The activity is needed to read the display rotation for the JPEG orientation.
        try {
            val activity = activity ?: return
            // This is the CaptureRequest.Builder that we use to take a photo.
            val captureBuilder =
                cameraDevice?.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE)
            val reader = imageReader
            if (reader != null && captureBuilder != null) {
                // The still request targets the reader surface, so the JPEG goes to
                // imageAvailableListener rather than to the view.
                captureBuilder.addTarget(reader.surface)
            }
            captureBuilder?.set(
                CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE
            )
            // Orientation
            val rotation: Int = activity.windowManager.defaultDisplay.rotation
            // Example: display ROTATION_0 maps to 90 in ORIENTATIONS; with a sensor orientation of
            // 90 this gives (90 + 90 + 270) % 360 = 90.
            captureBuilder?.set(
                CaptureRequest.JPEG_ORIENTATION, (ORIENTATIONS[rotation] + sensorOrientation + 270) % 360
            )
            // After the still frame completes, unlockFocus resets the trigger and restarts the
            // preview.
            val captureCallback: CameraCaptureSession.CaptureCallback = object : CameraCaptureSession.CaptureCallback() {
                override fun onCaptureCompleted(
                    session: CameraCaptureSession,
                    request: CaptureRequest,
                    result: TotalCaptureResult,
                ) {
                    unlockFocus()
                }
            }
            // The repeating preview is stopped and pending captures are aborted, so the still
            // request is not queued behind preview frames.
            captureSession?.stopRepeating()
            captureSession?.abortCaptures()
            if (captureBuilder != null) {
                // The callback handler is null here, unlike the other requests, which use
                // backgroundHandler.
                captureSession?.capture(captureBuilder.build(), captureCallback, null)
            }
        } catch (e: CameraAccessException) {
            e.printStackTrace()
        } catch (except: NullPointerException) {
            AppLoggers.getBiltLogger().e("captureStillPicture: ", except)
        } catch (e: IllegalStateException) {
            AppLoggers.getBiltLogger().e(e)
        }
    }

    /**
     * Unlock the focus.
     */
    fun unlockFocus() {
        // The AF trigger is cancelled on the shared builder and sent once before the repeating
        // preview resumes.
        try { // Reset the auto-focus trigger
            previewRequestBuilder?.set(
                CaptureRequest.CONTROL_AF_TRIGGER, CameraMetadata.CONTROL_AF_TRIGGER_CANCEL
            )
            val builder = previewRequestBuilder
            if (builder != null) {
                captureSession?.capture(builder.build(), mCaptureCallback, backgroundHandler)
            }
            // State 0 is set after the cancel request is sent, before the preview repeats again.
            captureState = 0
            val request = previewRequest
            if (request != null) {
                // Without a previewRequest the preview stays stopped after captureStillPicture.
                captureSession?.setRepeatingRequest(
                    request, mCaptureCallback, backgroundHandler
                )
            }
        } catch (e: CameraAccessException) {
            e.printStackTrace()
        } catch (except: NullPointerException) {
            AppLoggers.getBiltLogger().e("unlockFocus", except)
        }
    }

    /**
     * Show Immediate taken photo preview
     */
    internal fun showCapturedImage(bitmap: Bitmap?, rotationDegrees: Int = 0) {
        // Does nothing without a view, and nothing when the bitmap is null.
        val constraintLayout = binding?.root ?: return
        bitmap?.apply {
            // The width is set to 1024 and the height keeps the ratio. For example, 4032x3024
            // becomes 1024x768, since 1024 / 4032 * 3024 = 768.
            val scaledHeight = (1024.0 / width * height).toInt()
            val scaled = Bitmap.createScaledBitmap(this, 1024, scaledHeight, true)
            // The EXIF rotation of a camera capture is applied to the preview (0 for gallery images).
            val resizedBitmap = if (rotationDegrees == 0) scaled else Bitmap.createBitmap(
                scaled, 0, 0, scaled.width, scaled.height, Matrix().apply { postRotate(rotationDegrees.toFloat()) }, true
            )
            // The picture is set before the transition, so the new layout shows it while
            // animating.
            binding?.previewImage?.setImageBitmap(resizedBitmap)
            TransitionManager.beginDelayedTransition(constraintLayout)
            // Applying captureConstraints inside a delayed transition animates the switch to the
            // alternate layout.
            captureConstraints.applyTo(constraintLayout)
        }
    }

    /**
     * Returns when the fragment has no context.
     */
    internal fun loadLastGalleryImage() {
        val context = context ?: return
        val contentResolver = context.contentResolver
        val contentURI = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        // Rows are sorted by date taken in ascending order, so the last row is the most recently
        // taken image.
        val cursor = contentResolver.query(contentURI, null, null, null, MediaStore.Images.ImageColumns.DATE_TAKEN + " ASC")

        if (cursor != null && cursor.count > 0) {
            // The _ID is read and the cursor closed before any image loading starts.
            cursor.moveToLast()
            val id = cursor.getLong(cursor.getColumnIndex(MediaStore.MediaColumns._ID))
            cursor.close()
            // The row's _ID appended to the collection URI gives a URI for that single image.
            val imageURI = ContentUris.withAppendedId(contentURI, id)
            val radius = context.resources.getDimension(R.dimen.receipt_preview_rounded_corners)
            val requestOptions = RequestOptions()
                .transforms(CenterCrop(), RoundedCorners(radius.toInt()))
            // Glide loads the image into the upload button, cropped to the centre and given
            // rounded corners the size of the dimension resource.
            binding?.uploadReceipt?.let {
                Glide.with(context).load(imageURI).apply(requestOptions).into(it)
            }
        } else {
            // An empty result still closes its cursor, and the button keeps its previous image.
            cursor?.close()
        }
    }

    companion object : ReceiptFragmentFactory() {

        /**
         * Indexed by display rotation in captureStillPicture. Each of the four rotations has a
         * value.
         */
        private val ORIENTATIONS = SparseIntArray()

        init {
            ORIENTATIONS.append(Surface.ROTATION_0, 90)
            ORIENTATIONS.append(Surface.ROTATION_90, 0)
            ORIENTATIONS.append(Surface.ROTATION_180, 270)
            ORIENTATIONS.append(Surface.ROTATION_270, 180)
        }

        /**
         * Picks the smallest size with the aspect ratio of [aspectRatio] that is at least as big as
         * the requested size, or else the largest such size that is smaller.
         *
         * @param choices The list of available sizes
         * @return The chosen size
         */
        private fun chooseOptimalSize(
            choices: Array<Size>,
            width: Int,
            height: Int,
            maxWidth: Int,
            maxHeight: Int,
            aspectRatio: Size,
        ): Size {
            // Collect the supported resolutions that are at least as big as the preview Surface
            val bigEnough: MutableList<Size> = ArrayList()
            // Collect the supported resolutions that are smaller than the preview Surface
            val notBigEnough: MutableList<Size> = ArrayList()
            // Integer arithmetic is used. For example, with 4032x3024, an option of 1440x1080
            // passes the ratio test because 1440 * 3024 / 4032 = 1080.
            val w = aspectRatio.width
            val h = aspectRatio.height
            for (option in choices) {
                // Sizes beyond the maximums, or with another ratio, are dropped entirely.
                if (option.width <= maxWidth && option.height <= maxHeight && option.height == option.width * h / w
                ) {
                    // Both sides must reach the requested size. With a request of 2000x1080, the
                    // option 1440x1080 goes to notBigEnough.
                    if (option.width >= width && option.height >= height) {
                        bigEnough.add(option)
                    } else {
                        notBigEnough.add(option)
                    }
                }
            } // Pick the smallest of those big enough. If there is no one big enough, pick the
            // largest of those not big enough.
            return when {
                // The smallest size that covers the view is preferred, to keep the buffer no
                // bigger than needed.
                bigEnough.size > 0 -> {
                    Collections.min(bigEnough, SizeAreaComparator())
                }
                notBigEnough.size > 0 -> {
                    Collections.max(notBigEnough, SizeAreaComparator())
                }
                else -> {
                    Log.e("ReceiptCameraFragment", "Couldn't find any suitable preview size")
                    // When no option passes the filters, the first listed size is returned,
                    // whatever its ratio or bounds.
                    choices[0]
                }
            }
        }

    }

}
