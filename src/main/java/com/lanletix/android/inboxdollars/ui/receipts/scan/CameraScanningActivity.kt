/*
 * Runs a multi-photo receipt capture screen: it asks for camera permission, drives the recognizer
 * camera view through the activity lifecycle, keeps a small capture state machine in the view
 * model, and uploads recognized results. setupViews wires everything once, in a fixed order:
 * analytics handle, intent extras, permission request, camera setup, listeners, state observer,
 * tutorial check. Button handlers and the capture callback only change viewModel.state and
 * viewModel.pictures. The state observer then picks the layout method for each ScanState.
 * Finishing confirms the last picture with the recognizer. The scan result comes back through
 * onRecognizerDone; when a key field is missing, the user gets a submit, retake or cancel popup
 * before upload.
 */
package com.lanletix.android.inboxdollars.ui.receipts.scan

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.RectF
import android.graphics.drawable.VectorDrawable
import android.os.CountDownTimer
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.PopupWindow
import androidx.activity.viewModels
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.drawable.toBitmap
import com.google.firebase.analytics.FirebaseAnalytics
import com.lanletix.android.inboxdollars.R
import com.lanletix.android.inboxdollars.networking.teltelin.models.receipts.InStoreOffer
import com.lanletix.android.inboxdollars.networking.teltelin.models.receipts.Merchant
import com.lanletix.android.inboxdollars.newBase.ViewState
import com.lanletix.android.inboxdollars.ui.receipts.scan_tutorial.ReceiptTutorialActivity
import com.microblink.BitmapResult
import com.microblink.BlinkReceiptSdk
import com.microblink.CameraCaptureListener
import com.microblink.CameraRecognizerCallback
import com.microblink.Media
import com.microblink.RecognizerResult
import com.microblink.TakePictureResult
import com.microblink.camera.view.BaseCameraView
import com.microblink.core.ScanResults
import com.microblink.core.Timberland
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions
import timber.log.Timber
import unnamed.AnalyticsEvents
import unnamed.CameraBaseBinding
import unnamed.DialogScanningMissingInfoBinding
import unnamed.ReceiptResultSheet
import unnamed.fadeOutAndHide
import unnamed.hideView
import unnamed.isConnected
import unnamed.makeInvisible
import unnamed.show
import unnamed.showActivityToast

/**
 * A Hilt-injected activity that also acts as the recognizer's callback (camera, preview and
 * recognition events) and as the EasyPermissions callback target for the camera permission
 * request.
 */
@AndroidEntryPoint
class CameraScanningActivity :
    Hilt_CameraScanningActivity<CameraBaseBinding, ScanViewModel>(R.layout.activity_camera_scanning),
    CameraRecognizerCallback, EasyPermissions.PermissionCallbacks {
    /**
     * Assigned at the start of setupViews; every analytics branch below reads it, so no handler
     * may run before setupViews or the lateinit access throws.
     */
    lateinit var fba: FirebaseAnalytics
    override val viewModel: ScanViewModel by viewModels()
    /**
     * toggleTorch asks for the opposite of this flag. Only onTorchStateChanged changes it, and
     * only when the callback reports true; the torch reapplied in onResume leaves it untouched.
     */
    private var torchEnabled = false
    /**
     * Starts true. Each capture whose result is a TakePictureResult overwrites it with screen(),
     * and it is passed to every uploadReceipt call.
     */
    private var screenMode = true
    /**
     * A one-element array, spread into the EasyPermissions check and request calls.
     */
    private val cameraPermissions = arrayOf(Manifest.permission.CAMERA)

    override fun usesNavigationDrawer() = false

    companion object {
        /**
         * Matched in onRequestPermissionsResult to tell the camera request's result apart from
         * others.
         */
        const val REQUEST_CAMERA_PERMISSION = 1000
        /**
         * Read in setupViews; when the extra is absent, a new Merchant() is used instead.
         */
        const val MERCHANT_EXTRA_KEY = "scanMerchantExtra"
        const val OFFERS_EXTRA_KEY = "scanOffersExtra"
    }

    // region Lifecycle methods
    /**
     * Called when configuration is changed, like for example, device screen rotation.
     *
     * @param newConfig new configuration
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        binder.recognizerView.changeConfiguration(newConfig)
    }

    /**
     * Called when permissions have been granted.
     *
     * @param requestCode code of permission request
     * @param permissions list of permissions
     */
    override fun onPermissionsGranted(requestCode: Int, permissions: List<String>) {
    }

    /**
     * Called when permissions for camera have been denied.
     */
    override fun onPermissionDenied() {
        Timber.i("Permission denied")
        showActivityToast(getString(R.string.camera_permission_is_required))
    }

    /**
     * Called before app is stopped.
     */
    override fun onStop() {
        super.onStop()
        binder.recognizerView.stop()
    }

    /**
     * Called on app resume.
     */
    override fun onResume() {
        super.onResume()
        val recognizerView = binder.recognizerView
        // Resumes only when not already RESUMED; onPause uses the mirror check so pause and resume
        // are never issued twice in a row.
        if (recognizerView.cameraViewState != BaseCameraView.CameraViewState.RESUMED) {
            recognizerView.resume()
        }
        // Reapplies the flash button's checked state to the camera after each resume. The result
        // goes to a no-op callback, so torchEnabled is not synced here.
        recognizerView.setTorchState(binder.cameraOverlay.btnFlash.isChecked) { tstate: Boolean ->
            this.ignoreTorchState(
                tstate
            )
        }
    }

    /**
     * Called when the activity is paused.
     */
    override fun onPause() {
        super.onPause()
        val recognizerView = binder.recognizerView
        if (recognizerView.cameraViewState == BaseCameraView.CameraViewState.RESUMED) {
            recognizerView.pause()
        }
    }

    /**
     * Called when camera preview has started.
     */
    override fun onPreviewStarted() {
        // Rechecked on every preview start, so the flash button only appears when the current
        // camera reports torch support.
        if (binder.recognizerView.isCameraTorchSupported) {
            binder.cameraOverlay.btnFlash.show()
        } else {
            binder.cameraOverlay.btnFlash.makeInvisible()
        }
    }

    /**
     * Called when camera preview has stopped.
     */
    override fun onPreviewStopped() {
        // do nothing
    }

    /**
     * Called when camera experiences exception.
     */
    override fun onException(throwable: Throwable) {
        Timberland.e(throwable)
        showActivityToast(throwable.message)
    }

    /**
     * Called when recognizer experiences exception.
     *
     * @param throwable occured exception
     */
    override fun onRecognizerException(throwable: Throwable) {
        // Makes the close button usable again after a recognizer failure, then reports the
        // message.
        binder.cameraOverlay.btnClose.isEnabled = true
        showActivityToast(throwable.message)
        Timber.e(throwable)
    }


    /**
     * Ignores the result of setting the torch state on resume.
     */
    private fun ignoreTorchState(tState: Boolean) {

    }

    /**
     * Called when the torch state has been set.
     *
     * @param torchState new torch state
     */
    private fun onTorchStateChanged(torchState: Boolean) {
        // A false result changes nothing at all. A true result logs the flash event for the
        // current state: ReadyState logs the before-first-photo event, DoneState the
        // before-next-photo event.
        if (torchState) {
            when (viewModel.state.value) {
                is ScanState.ReadyState -> AnalyticsEvents.logBeforeFirstPhotoFlash(
                    fba
                )

                is ScanState.DoneState -> AnalyticsEvents.logBeforeNextPhotoFlash(
                    fba
                )

                else -> {}
            }
            // Flips the flag instead of copying torchState. For example, with the flag false, a
            // toggle requests true and a true callback sets the flag to true. A false callback
            // leaves the flag as it was, so the next toggle requests the same state again.
            torchEnabled = !torchEnabled
        }
    }

    /**
     * Called when a taken picture has been confirmed.
     *
     * @param result file of the confirmed picture
     */
    override fun onConfirmPicture(result: File) {
        Timberland.d("Scan Activity,onConfirmation: $result")
        // Tracking stops as soon as the recognizer reports a confirmed picture file.
        stopTracking()
    }

    /**
     * Called when recognition is done.
     *
     * @param results data received from scan
     * @param media images that were used for recognition
     */
    override fun onRecognizerDone(results: ScanResults, media: Media) {
        Timber.i("Scan Activity,onRecognizerDone : Picture  " + media.items()?.size)
        // Passes the recognizer's final results and the images used for them on to the
        // completeness check.
        onScanResultReceived(results, media)
    }

    /**
     * Called when scan results have changed.
     *
     * @param result current recognizer result
     */
    override fun onRecognizerResultsChanged(result: RecognizerResult) {
        Timber.d("Scan Activity,onRecognizerResultsChanged : $result")
    }

    // region Events

    private fun onFlashButtonClick(view: View) {
        toggleTorch()
    }

    private fun onHelpButtonClick(view: View) {
        openReceiptTutorial()
    }

    private fun onCloseButtonClick(view: View) {
        exitScanning()
    }

    /**
     * Submit in the missing-info popup. It logs by state, runs the deferred upload from
     * onScanResultReceived, closes the popup and then restarts tracking.
     */
    private fun onConfirmPopupClick(onConfirm: () -> Unit, window: PopupWindow, view: View) {
        when (viewModel.state.value) {
            is ScanState.IdleState -> AnalyticsEvents.logAfterFirstPhotoPopupSubmit(
                fba
            )

            is ScanState.ScanningState -> AnalyticsEvents.logAfterNextPhotoPopupSubmit(
                fba
            )

            else -> {}
        }
        onConfirm()
        window.dismiss()
        startTracking()
    }

    /**
     * Retake in the missing-info popup. postValue delivers ReadyState later on the main thread, so
     * the observer clears the pictures and restores the camera layout after this method returns.
     * The camera is resumed here in case it is paused.
     */
    private fun onRetakePopupClick(window: PopupWindow, view: View) {
        when (viewModel.state.value) {
            is ScanState.IdleState -> AnalyticsEvents.logAfterFirstPhotoPopupRetake(
                fba
            )

            is ScanState.ScanningState -> AnalyticsEvents.logAfterNextPhotoPopupRetake(
                fba
            )

            else -> {}
        }
        when (viewModel.state.value) {
            is ScanState.IdleState -> AnalyticsEvents.logAfterFirstPhotoPopupSubmit(
                fba
            )

            is ScanState.ScanningState -> AnalyticsEvents.logAfterNextPhotoPopupSubmit(
                fba
            )

            else -> {}
        }
        window.dismiss()
        viewModel.state.postValue(ScanState.ReadyState.instance)
        if (binder.recognizerView.cameraViewState != BaseCameraView.CameraViewState.RESUMED) {
            binder.recognizerView.resume()
        }
    }

    /**
     * Cancel only closes the popup. State and pictures stay as they are and nothing is uploaded.
     */
    private fun onCancelPopupClick(window: PopupWindow, view: View) {
        window.dismiss()
    }

    private fun onPopupDismissed(window: PopupWindow) {
        window.dismiss()
    }

    private fun onCaptureButtonClick(view: View) {
        takePicture()
    }

    private fun onRetakeButtonClick(view: View) {
        onRetakeAction()
    }

    private fun onAddMoreButtonClick(view: View) {
        onAddMoreAction()
    }

    private fun onFinishButtonClick(view: View) {
        onFinishAction()
    }

    /**
     * When date, total and merchant name are all non-null, the receipt uploads at once, the state
     * resets and the recognizer is told scanning is finished. Otherwise the upload waits in a
     * popup callback. For example, a result with date and total but a null merchant opens the
     * popup. stopTracking runs in both branches, even while the popup is still open.
     */
    private fun onScanResultReceived(results: ScanResults, images: Media) {
        if (results.receiptDate() != null && results.total() != null && results.merchantName() != null) {
            viewModel.uploadReceipt(results, images, screenMode)
            viewModel.state.value = ScanState.ReadyState.instance
            binder.recognizerView.finishedScanning()
        } else {
            // Date, total or merchant is missing: let the user decide whether to submit anyway
            showScanResultPopup {
                viewModel.uploadReceipt(results, images, screenMode)
                viewModel.state.value = ScanState.ReadyState.instance
            }
        }
        stopTracking()
    }

    /**
     * Logs the close event for the state the user leaves from, then stops tracking before the
     * activity finishes.
     */
    private fun exitScanning() {
        when (viewModel.state.value) {
            is ScanState.ReadyState -> AnalyticsEvents.logAfterFirstPhotoClose(fba)
            is ScanState.IdleState -> AnalyticsEvents.logBeforeFirstPhotoClose(fba)
            is ScanState.DoneState -> AnalyticsEvents.logBeforeNextPhotoClose(fba)
            is ScanState.ScanningState -> AnalyticsEvents.logAfterNextPhotoClose(fba)
            else -> {}
        }
        stopTracking()
        finish()
    }

    /**
     * The last picture must exist: pictures.last() throws on an empty list. The add-more button is
     * shown only in the layouts entered right after a capture. Confirming hands the picture to the
     * recognizer, and DoneState then brings back the capture layout with that picture previewed.
     */
    private fun onAddMoreAction() {
        when (viewModel.state.value) {
            is ScanState.IdleState -> AnalyticsEvents.logAfterFirstPhotoAdd(fba)
            is ScanState.ScanningState -> AnalyticsEvents.logAfterNextPhotoAdd(fba)
            else -> {}
        }
        viewModel.pictures.last()?.let { picture -> binder.recognizerView.confirmPicture(picture) }
        binder.recognizerView.resume()
        viewModel.state.value = ScanState.DoneState.instance

    }

    //endregion

    private fun onRetakeAction() {
        when (viewModel.state.value) {
            is ScanState.IdleState -> AnalyticsEvents.logAfterFirstPhotoRetake(fba)
            is ScanState.ScanningState -> AnalyticsEvents.logAfterNextPhotoRetake(fba)
            else -> {}
        }
        // With a single picture, ReadyState makes the observer clear the list and restore the
        // camera layout. With more, only the newest is dropped. For example, 3 pictures become 2,
        // the counter reads "2", and DoneState previews pictures[1], the new last one.
        if (viewModel.pictures.size == 1) {
            viewModel.state.value = ScanState.ReadyState.instance
        } else {
            viewModel.pictures.removeLast()
            binder.cameraOverlay.counter.text =
                if (viewModel.pictures.isNotEmpty()) viewModel.pictures.size.toString() else ""
            viewModel.state.value = ScanState.DoneState.instance

        }
        // The camera was paused by the capture callback, so it is resumed here when needed.
        if (binder.recognizerView.cameraViewState != BaseCameraView.CameraViewState.RESUMED) {
            binder.recognizerView.resume()
        }
    }

    /**
     * Confirms the newest picture with the recognizer, then continues only when a connection is
     * reported. Offline, the screen stays as it is and nothing else happens.
     */
    private fun onFinishAction() {
        when (viewModel.state.value) {
            is ScanState.IdleState -> AnalyticsEvents.logAfterFirstPhotoSubmit(fba)
            is ScanState.ScanningState -> AnalyticsEvents.logAfterNextPhotoSubmit(fba)
            else -> {}
        }
        viewModel.pictures.last()?.let { picture -> binder.recognizerView.confirmPicture(picture) }
        if (this@CameraScanningActivity.isConnected()) {
            startTracking()
            // Once told scanning is finished, the recognizer's results arrive through
            // onRecognizerDone.
            binder.recognizerView.finishedScanning()
        }
    }

    /**
     * Called when some permissions have been denied.
     *
     * @param requestCode code of permission request
     * @param permissions list of permissions
     */
    override fun onPermissionsDenied(requestCode: Int, permissions: List<String>) {
        // When the user has blocked the permission for good, no rationale can be shown any more,
        // so the app settings dialog opens instead.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, permissions)) {
            AppSettingsDialog.Builder(this).build().show()
            // user has denied permission in a way that there wont be
            // rationale dialog shown anymore, redirect to native settings dialog
        }
    }

    override fun onStart() {
        super.onStart()
        // The camera view is started here and stopped in onStop; resume and pause happen
        // separately in onResume and onPause.
        binder.recognizerView.start()
    }

    private fun toggleTorch() {
        // Requests the opposite of the tracked state; the flag changes only once the callback
        // confirms.
        binder.recognizerView.setTorchState(!torchEnabled) { torchEnabled ->
            onTorchStateChanged(torchEnabled)
        }
    }

    private fun checkTutorialShown() {
        // Read with a default of false. No code in this class writes the key, so the tutorial
        // opens on every setupViews until it is set elsewhere.
        val isTutorialShown = appPreferences.getBoolean("scan_receipts_tutorial", false)
        if (!isTutorialShown) {
            startActivity(Intent(this, ReceiptTutorialActivity::class.java))
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Besides the EasyPermissions callbacks, a denied first result on the camera request
        // closes the screen. For example, grantResults of [PERMISSION_DENIED] shows a toast and
        // finishes.
        if (requestCode == REQUEST_CAMERA_PERMISSION && grantResults.isNotEmpty() &&
            grantResults[0] == PackageManager.PERMISSION_DENIED
        ) {
            showActivityToast(getString(R.string.camera_permission_required))
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // A failure while releasing the camera view is logged, not thrown, so destruction still
        // completes.
        try {
            binder.recognizerView.destroy()
        } catch (e: Exception) {
            Timberland.e(e)
        }
    }

    private fun observeViewModelState() {
        // Observes with the activity as lifecycle owner. Each state maps to one layout method, and
        // ReadyState also empties the picture list. That reset is what both
        // retake-from-the-first-picture and a completed upload rely on.
        viewModel.state.observe(this) { state ->
            when (state) {
                is ScanState.ReadyState -> {
                    viewModel.pictures.clear()
                    applyCameraLayout()
                }

                is ScanState.IdleState -> {
                    applyFirstPictureLayout()
                }

                is ScanState.DoneState -> {
                    applyLastPictureLayout()
                }

                is ScanState.ScanningState -> {
                    applyPreviousPictureLayout()
                }

                else -> {}
            }
        }
    }

    /**
     * Review layout after the first capture. The capture button is hidden, add-more, retake and
     * finish are shown, and the previous-image slot is cleared.
     */
    private fun applyFirstPictureLayout() {
        with(binder) {
            with(cameraOverlay) {
                btnFlash.makeInvisible()
                btnHelp.makeInvisible()
                btnClose.show()
                counter.makeInvisible()
                backgroundStart.makeInvisible()
                imageStartEdge.makeInvisible()
                backgroundEnd.makeInvisible()
                imageEndEdge.makeInvisible()

                bottomOverlay.background = null
                btnClose.setBackgroundResource(R.drawable.black_circle_0_6)

                reminder.hideView()
                imagePrevious.makeInvisible()
                imagePrevious.setImageBitmap(null)
            }
            btnCamera.hideView()
            addMore.show()
            retake.show()
            finish.show()
            extraPicNote.show()
            // Runs for 5000 ms with 1000 ms ticks and does no work per tick. It only hides the
            // note when it finishes.
            object : CountDownTimer(5000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                }

                override fun onFinish() {
                    extraPicNote.hideView()
                }
            }.start()
        }
    }

    /**
     * The order matters. The analytics handle comes first because later handlers read it. The
     * offers extra falls back to an empty list. The permission request returns at once, so camera
     * setup runs whether or not permission is granted yet.
     */
    override fun setupViews() {
        fba =
            FirebaseAnalytics.getInstance(applicationContext)
       val merchant =
            intent.getSerializableExtra(MERCHANT_EXTRA_KEY) ?: Merchant()
         val offers = intent.getParcelableArrayListExtra<InStoreOffer>(OFFERS_EXTRA_KEY) 
            ?: listOf<InStoreOffer>()

        // If the merchant extra is present, it must be a Merchant; any other Serializable makes
        // this cast throw.
        viewModel.updateOffers(offers, merchant as Merchant)
        requestCameraPermission()
        initCamera()

        setupListeners()
        observeViewModelState()
        checkTutorialShown()
    }

    private fun initCamera() {
        // The SDK is initialized before the camera view is configured.
        BlinkReceiptSdk.initialize(this)
        val margins = RectF(0.05f, 0.1f, 0.95f, 0.9f)

        // The callback is registered before initialize, so errors and results during setup reach
        // this activity. The single metering rectangle is applied to the camera view.
        binder.recognizerView.recognizerCallback(this)
        binder.recognizerView.setMeteringAreas(arrayOf(margins), true)

        try {
            // If initialization with the view model's scan options throws, the message is shown
            // and the activity finishes.
            binder.recognizerView.initialize(viewModel.scanOptions)
        } catch (e: Exception) {
            showActivityToast(e.message)
            finish();
        }
        binder.recognizerView.create()
    }

    /**
     * Live capture layout. Flash, help and the capture button are shown, the review buttons are
     * hidden, both side backgrounds are anchored below guideline_header, and the camera resumes if
     * it was paused.
     */
    private fun applyCameraLayout() {
        with(binder) {
            with(cameraOverlay) {
                btnFlash.show()
                btnHelp.show()
                btnClose.show()
                counter.makeInvisible()
                backgroundStart.show()
                backgroundEnd.show()
                bottomOverlay.setBackgroundResource(R.color.see_through_black)

                (backgroundStart.layoutParams as ConstraintLayout.LayoutParams).topToBottom =
                    R.id.guideline_header
                (backgroundEnd.layoutParams as ConstraintLayout.LayoutParams).topToBottom =
                    R.id.guideline_header
                btnClose.background = null

                reminder.show()
                imagePrevious.makeInvisible()
                imagePrevious.setImageBitmap(null)
            }
            btnCamera.show()
            addMore.hideView()
            retake.hideView()
            finish.hideView()
            extraPicNote.hideView()
            if (recognizerView.cameraViewState != BaseCameraView.CameraViewState.RESUMED) {
                recognizerView.resume()
            }
        }
    }

    /**
     * Review layout after the second or later capture. It shows the picture taken before the
     * newest one; for example, with 3 pictures, lastIndex is 2 and pictures[1] is displayed. A
     * null entry, from a capture that was not a TakePictureResult, is skipped.
     */
    private fun applyPreviousPictureLayout() {
        with(binder) {
            with(cameraOverlay) {
                btnFlash.makeInvisible()
                btnHelp.makeInvisible()
                btnClose.show()
                counter.show()
                backgroundStart.makeInvisible()
                imageStartEdge.makeInvisible()
                backgroundEnd.makeInvisible()
                imageEndEdge.makeInvisible()

                bottomOverlay.setBackgroundResource(R.drawable.scan2_header_overlay)
                btnClose.background = null

                reminder.hideView()
                imagePrevious.show()
                // Needs at least two pictures. ScanningState is set only by a capture made outside
                // ReadyState, and every such path already holds at least one picture.
                viewModel.pictures[viewModel.pictures.lastIndex - 1]?.let { eachBitmap ->
                    imagePrevious.setImageBitmapAlignAndMaskBottom(
                        eachBitmap.bitmap()
                    )
                }
            }
            btnCamera.hideView()
            addMore.show()
            retake.show()
            finish.show()
            extraPicNote.show()
            // Same 5000 ms timer as the first-picture layout, but the note fades out instead of
            // being hidden at once.
            object : CountDownTimer(5000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                }

                override fun onFinish() {
                    extraPicNote.fadeOutAndHide()
                }
            }.start()
        }
    }

    /**
     * Capture layout shown between pictures. It has the camera controls of the live layout plus
     * the edge images and a preview of the newest picture, pictures[lastIndex].
     */
    private fun applyLastPictureLayout() {
        with(binder) {
            with(cameraOverlay) {
                btnFlash.show()
                btnHelp.show()
                btnClose.show()
                counter.show()
                backgroundStart.show()
                imageStartEdge.show()
                backgroundEnd.show()
                imageEndEdge.show()

                bottomOverlay.setBackgroundResource(R.drawable.scan2_header_overlay)
                (backgroundStart.layoutParams as ConstraintLayout.LayoutParams).topToTop = 0
                (backgroundEnd.layoutParams as ConstraintLayout.LayoutParams).topToTop = 0
                btnClose.background = null

                reminder.show()
                imagePrevious.show()
                viewModel.pictures[viewModel.pictures.lastIndex]?.let { eachBitmap ->
                    imagePrevious.setImageBitmapAlignAndMaskBottom(
                        eachBitmap.bitmap()
                    )
                }
            }
            btnCamera.show()
            addMore.hideView()
            retake.hideView()
            finish.hideView()
            extraPicNote.hideView()
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_camera_scanning

    override fun navigateBack() {}

    /**
     * Builds the missing-info popup: full width, height fitted to its content, centered over the
     * root view. Only Submit runs onConfirm, so Cancel and Retake never upload.
     */
    private fun showScanResultPopup(onConfirm: () -> Unit) {
        val inflater =
            this.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding = DialogScanningMissingInfoBinding.inflate(inflater)
        val popupView = binding.root
        val show = PopupWindow(
            popupView,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        binding.let {
            it.btnCancel.setOnClickListener { view ->
                onCancelPopupClick(show, view)
            }
            it.btnRetake.setOnClickListener { view ->
                onRetakePopupClick(show, view)
            }
            it.btnSubmit.setOnClickListener { view ->
                onConfirmPopupClick(onConfirm, show, view)
            }
        }

        show.setOnDismissListener { onPopupDismissed(show) }
        // show the popup window
        show.showAtLocation(this.binder.root, Gravity.CENTER, 0, 0)
    }

    /**
     * An upload result from the view model opens the result bottom sheet with its data; any other
     * state is ignored here.
     */
    override fun handleOtherState(state: ViewState) {
        when (state) {
            is unnamed.ScanState.OnUploadReceiptResult -> ReceiptResultSheet(state.data).show(
                supportFragmentManager,
                "Scan Result bottomSheet"
            )

            else -> {}
        }
    }

    private fun setupListeners() {
        with(binder.cameraOverlay) {
            btnFlash.setOnClickListener { onFlashButtonClick(it) }
            btnHelp.setOnClickListener { onHelpButtonClick(it) }
            btnClose.setOnClickListener { onCloseButtonClick(it) }

            // The listener removes itself on its first call, so the mask is built once. That call
            // comes after layout, when bottomOverlay's measured size is known. The drawable must
            // be a VectorDrawable or the cast throws.
            bottomOverlay.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                @Suppress("deprecation")
                override fun onGlobalLayout() {
                    bottomOverlay.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    imagePrevious.mask =
                        (AppCompatResources.getDrawable(
                            this@CameraScanningActivity,
                            R.drawable.scan2_header_overlay_black
                        ) as VectorDrawable)
                            .toBitmap(bottomOverlay.measuredWidth, bottomOverlay.measuredHeight)
                }
            })
        }

        with(binder) {
            btnCamera.setOnClickListener { onCaptureButtonClick(it) }
            retake.setOnClickListener {
                onRetakeButtonClick(it)
            }
            addMore.setOnClickListener {
                onAddMoreButtonClick(it)
            }
            finish.setOnClickListener {
                onFinishButtonClick(it)
            }
        }
    }

    /**
     * Logs the shutter event by state. Ready maps to the first-photo event and Done to the
     * next-photo event.
     */
    private fun takePicture() {
        when (viewModel.state.value) {
            is ScanState.ReadyState -> AnalyticsEvents.logBeforeFirstPhotoShutter(fba)
            is ScanState.DoneState -> AnalyticsEvents.logBeforeNextPhotoShutter(fba)
            else -> {}
        }
        binder.recognizerView.takePicture(object : CameraCaptureListener {
            override fun onCaptured(result: BitmapResult) {
                // A result that is not a TakePictureResult becomes null. It is still added to the
                // list, and screenMode keeps its old value.
                val picResult = result as? TakePictureResult
                screenMode = picResult?.screen() ?: screenMode
                viewModel.pictures.add(picResult)
                // For example, the first capture from ReadyState leaves 1 picture, sets IdleState
                // and shows "1". A capture from DoneState sets ScanningState.
                if (viewModel.state.value is ScanState.ReadyState) {
                    viewModel.state.value = ScanState.IdleState.instance
                } else {
                    viewModel.state.value = ScanState.ScanningState.instance
                }

                binder.cameraOverlay.counter.text =
                    if (viewModel.pictures.isNotEmpty()) viewModel.pictures.size.toString() else ""
                // The camera stays paused during review. Add-more, retake, the popup's retake or
                // the camera layout resume it.
                binder.recognizerView.pause()
            }

            override fun onException(e: Throwable) {
                showActivityToast(e.message)
                Timber.i(e)
            }
        })
    }

    /**
     * Logs the tutorial event only in Ready or Done, then opens the tutorial regardless of state.
     */
    private fun openReceiptTutorial() {
        when (viewModel.state.value) {
            is ScanState.ReadyState -> AnalyticsEvents.logBeforeFirstPhotoTutorial(fba)
            is ScanState.DoneState -> AnalyticsEvents.logBeforeNextPhotoTutorial(fba)
            else -> {}
        }
        startActivity(Intent(this, ReceiptTutorialActivity::class.java))
    }

    private fun requestCameraPermission() {
        // Requests only when the permission is missing. The outcome comes back through
        // onRequestPermissionsResult with REQUEST_CAMERA_PERMISSION.
        if (!EasyPermissions.hasPermissions(this, *cameraPermissions)) {
            val rationaleText = getString(R.string.camera_permission_is_required)
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(
                this,
                rationaleText,
                REQUEST_CAMERA_PERMISSION,
                *cameraPermissions
            )
        }
    }

    // endregion
}
