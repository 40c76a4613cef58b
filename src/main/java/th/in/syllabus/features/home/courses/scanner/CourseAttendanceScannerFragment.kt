/*
 * Shows a full-screen camera that scans course attendance codes and reports each result in a
 * dialog. onViewCreated wires the parts together. BarcodeScannerManager follows the fragment
 * lifecycle and emits scanned codes and permission outcomes, and each scanned code goes to the
 * view model's scan. The view model's state is drawn by showState, while its events resume
 * scanning. Found and Error open confirm dialogs whose tags steer onConfirm (reset and scan again,
 * or open app settings) and onDismiss (close the screen).
 */
package th.`in`.syllabus.features.home.courses.scanner

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Observer
import java.util.Locale
import me.dm7.barcodescanner.zxing.ZXingScannerView
import org.koin.androidx.viewmodel.ext.android.viewModel
import th.`in`.syllabus.R
import app.resources.ViewIds
import ui.base.LayoutFragment
import app.ui.dialog.ConfirmDialogFragment
import app.ui.dialog.ConfirmListener
import app.ui.dialog.ProgressDialog
import th.`in`.syllabus.utils.extensions.showProgressDialog
import th.`in`.syllabus.utils.extensions.toMessage
import th.`in`.syllabus.widgets.BarcodeOverlayView

class CourseAttendanceScannerFragment : LayoutFragment(R.layout.fragment_course_attendance_scanner), ConfirmListener {

    /**
     * Koin supplies the view model lazily; it is first touched in onViewCreated when its LiveData
     * is observed.
     */
    private val viewModel: CourseAttendanceScannerViewModel by viewModel()

    /**
     * Assigned in onViewCreated. onRequestPermissionsResult reads it, which works because the
     * permission request is only made from ON_START, after the view exists.
     */
    private lateinit var barcodeScannerManager: BarcodeScannerManager
    /**
     * Holds the progress dialog shown for Loading so Found or Error can dismiss it; null until a
     * Loading state is drawn.
     */
    private var loadingDialog: ProgressDialog? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireView().findViewById<AppCompatImageView>(ViewIds.closeIcon).setOnClickListener {
            requireActivity().finish()
        }

        // The library's laser, mask and border are all hidden, so the visible frame is the
        // BarcodeOverlayView whose borderColor showState changes.
        requireView().findViewById<ZXingScannerView>(ViewIds.scanner).apply {
            setLaserEnabled(false)
            setMaskColor(Color.TRANSPARENT)
            setBorderAlpha(0f)
            setAutoFocus(true)
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Keeps the close button below the status bar
            ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets ->
                requireView().findViewById<AppCompatImageView>(ViewIds.closeIcon)
                        .updateLayoutParams<ViewGroup.MarginLayoutParams> {
                            // Recomputed on every insets pass, so the margin follows status bar
                            // changes rather than being set once.
                            topMargin = insets.systemWindowInsetTop
                        }
                // The insets are returned as received, so nothing is consumed by this listener.
                insets
            }
        }

        barcodeScannerManager = BarcodeScannerManager(this, requireView().findViewById(ViewIds.scanner)).apply {
            // Registered on the fragment's own lifecycle, not the view's, so the camera starts and
            // stops with fragment start and stop.
            lifecycle.addObserver(this)
            // Observing LiveData for scanned course attendance code
            getScannedCode().observe(viewLifecycleOwner, Observer { event ->
                event.getContentIfNotHandled()?.let { code -> viewModel.scan(code) }
            })
            // A plain denial closes the screen at once, since there is nothing to scan without the
            // camera.
            getPermissionDenied().observe(viewLifecycleOwner, Observer { event ->
                event.getContentIfNotHandled()?.let { requireActivity().finish() }
            })
            // When the system will no longer ask, the only way forward is app settings, offered
            // through the dialog below.
            getPermissionNeverAskAgain().observe(viewLifecycleOwner, Observer { event ->
                event.getContentIfNotHandled()?.let { showNeverAskAgainDialog() }
            })
        }

        viewModel.apply {
            state.observe(viewLifecycleOwner, Observer { state -> showState(state) })
            // Any event from the view model resumes scanning; its content is not read. Trace: a
            // code is scanned, scan is called, and the view model's event then calls startScanning
            // to re-arm the camera.
            events.observe(viewLifecycleOwner, Observer { event ->
                event.getContentIfNotHandled()?.let { barcodeScannerManager.startScanning() }
            })
        }
    }

    /**
     * Only forwarded; BarcodeScannerManager filters by request code and permission itself.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        barcodeScannerManager.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onConfirm(tag: String?) {
        // Handles the positive button; the dialog's tag picks the action, and a null or unknown
        // tag does nothing.
        when (tag) {
            NEVER_ASK_AGAIN_DIALOG_TAG -> {
                // Navigate user to the app settings
                val context = requireContext()
                val intent = Intent().apply {
                    action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    // The package URI makes the settings screen open on this app's own detail
                    // page.
                    data = Uri.fromParts("package", context.packageName, null)
                }
                context.startActivity(intent)
            }
            SUCCESS_DIALOG_TAG -> {
                // Reset the view model
                viewModel.reset()
            }
            ERROR_DIALOG_TAG -> {
                // Reset the view model
                viewModel.reset()
            }
        }
    }

    override fun onDismiss(tag: String?) {
        // Every tagged dialog here closes the activity when dismissed; the loading dialog's tag is
        // not matched, so closing it has no effect here.
        when (tag) {
            SUCCESS_DIALOG_TAG -> {
                // Exit the camera view
                requireActivity().finish()
            }
            ERROR_DIALOG_TAG -> {
                // Exit the camera view
                requireActivity().finish()
            }
            NEVER_ASK_AGAIN_DIALOG_TAG -> {
                // Exit the camera view
                requireActivity().finish()
            }
        }
    }

    /**
     * Each state paints the description background and the overlay border with the same colour and
     * sets the description text. Found and Error also close the loading dialog and open a confirm
     * dialog.
     */
    private fun showState(state: CourseAttendanceScannerState) {
        when (state) {
            is CourseAttendanceScannerState.Detecting -> {
                requireView().findViewById<AppCompatTextView>(ViewIds.description).apply {
                    setBackgroundColor(
                            ContextCompat.getColor(requireContext(), R.color.border_barcode_scanning_state_detect)
                    )
                }
                requireView().findViewById<BarcodeOverlayView>(ViewIds.scannerOverlay).apply {
                    borderColor = (
                            ContextCompat.getColor(requireContext(), R.color.border_barcode_scanning_state_detect)
                    )
                }
                requireView().findViewById<AppCompatTextView>(ViewIds.description).apply {
                    text = getString(R.string.course_attendance_state_detect)
                }
            }
            is CourseAttendanceScannerState.Loading -> {
                requireView().findViewById<AppCompatTextView>(ViewIds.description).apply {
                    setBackgroundColor(
                            ContextCompat.getColor(requireContext(), R.color.border_barcode_scanning_state_loading)
                    )
                }
                requireView().findViewById<BarcodeOverlayView>(ViewIds.scannerOverlay).apply {
                    borderColor = (
                            ContextCompat.getColor(requireContext(), R.color.border_barcode_scanning_state_loading)
                    )
                }
                requireView().findViewById<AppCompatTextView>(ViewIds.description).apply {
                    text = getString(R.string.course_attendance_state_loading)
                }

                // The reference is kept so that Found or Error can close this dialog. One restored
                // with the screen after it turned is kept rather than shown again.
                childFragmentManager.showProgressDialog(LOADING_DIALOG_TAG, getString(R.string.course_attendance_scanning))
                loadingDialog = childFragmentManager.findFragmentByTag(LOADING_DIALOG_TAG) as ProgressDialog?
            }
            is CourseAttendanceScannerState.Found -> {
                requireView().findViewById<AppCompatTextView>(ViewIds.description).apply {
                    setBackgroundColor(
                            ContextCompat.getColor(requireContext(), R.color.border_barcode_scanning_state_found)
                    )
                }
                requireView().findViewById<BarcodeOverlayView>(ViewIds.scannerOverlay).apply {
                    borderColor = (
                            ContextCompat.getColor(requireContext(), R.color.border_barcode_scanning_state_found)
                    )
                }
                requireView().findViewById<AppCompatTextView>(ViewIds.description).apply {
                    text = getString(R.string.course_attendance_state_detect)
                }

                // Safe-call because the state can arrive without a Loading state having been drawn
                // in this fragment instance.
                loadingDialog?.dismiss()

                // Close dismisses and so finishes the screen; the continue button confirms and
                // resets the view model for another scan.
                val successCard = ConfirmDialogFragment.newConfirmDialog(
                        requireContext(),
                        getString(R.string.course_attendance_success_scanned_title).toUpperCase(Locale.getDefault()),
                        state.successMessage,
                        getString(R.string.common_close),
                        getString(R.string.course_attendance_success_scanned_continue_scan),
                        R.color.blue
                )
                // This tag routes the result: confirming resets the scan and dismissing closes the
                // screen. A dialog restored with the turned screen already shows it.
                if (childFragmentManager.findFragmentByTag(SUCCESS_DIALOG_TAG) == null)
                    successCard.show(childFragmentManager, SUCCESS_DIALOG_TAG)
            }
            is CourseAttendanceScannerState.Error -> {
                requireView().findViewById<AppCompatTextView>(ViewIds.description).apply {
                    setBackgroundColor(
                            ContextCompat.getColor(requireContext(), R.color.border_barcode_scanning_state_error)
                    )
                }
                requireView().findViewById<BarcodeOverlayView>(ViewIds.scannerOverlay).apply {
                    borderColor = (
                            ContextCompat.getColor(requireContext(), R.color.border_barcode_scanning_state_error)
                    )
                }
                requireView().findViewById<AppCompatTextView>(ViewIds.description).apply {
                    text = getString(R.string.course_attendance_state_error)
                }

                loadingDialog?.dismiss()

                // The message comes from the state's error via toMessage. Close ends the screen,
                // and retry confirms and resets the view model.
                val errorCard = ConfirmDialogFragment.newConfirmDialog(
                        requireContext(),
                        getString(R.string.course_attendance_error_scanned_title).toUpperCase(Locale.getDefault()),
                        state.error.toMessage(requireContext()),
                        getString(R.string.common_close),
                        getString(R.string.course_attendance_error_scanned_retry),
                        R.color.blue
                )
                // Checked by tag so a dialog already attached, such as one restored after
                // rotation, is not shown twice.
                if (childFragmentManager.findFragmentByTag(ERROR_DIALOG_TAG) == null)
                    errorCard.show(childFragmentManager, ERROR_DIALOG_TAG)
            }
        }
    }

    /**
     * Reuses the error title; the settings button confirms under NEVER_ASK_AGAIN_DIALOG_TAG, so
     * onConfirm opens app settings.
     */
    private fun showNeverAskAgainDialog() {
        val errorCard = ConfirmDialogFragment.newConfirmDialog(
                requireContext(),
                getString(R.string.course_attendance_error_scanned_title).toUpperCase(Locale.getDefault()),
                getString(R.string.course_attendance_permission_denied_never_ask_again),
                getString(R.string.common_close),
                getString(R.string.common_settings),
                R.color.blue
        )
        errorCard.show(childFragmentManager, NEVER_ASK_AGAIN_DIALOG_TAG)
    }

    companion object {
        /**
         * These tag values are what onConfirm and onDismiss match on, so each must stay unique
         * among the dialogs shown by this fragment.
         */
        private const val SUCCESS_DIALOG_TAG = "SUCCESS_DIALOG_TAG"
        private const val ERROR_DIALOG_TAG = "ERROR_DIALOG_TAG"
        private const val LOADING_DIALOG_TAG = "LOADING_DIALOG_TAG"
        private const val NEVER_ASK_AGAIN_DIALOG_TAG = "PERMISSION_NEVER_ASK_AGAIN_TAG"
    }
}
