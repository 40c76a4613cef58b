/*
 * Runs the camera barcode scanner for a fragment and turns what happens into one-shot LiveData
 * events. The fragment's lifecycle drives it. On start it either starts the camera with this
 * object as result handler or asks for the camera permission, and on stop it stops the camera. The
 * fragment must forward the permission answer to onRequestPermissionsResult, which starts the
 * camera or publishes one of the two denial events. Each decoded barcode's text goes out through
 * scannedCode, and startScanning resumes the preview so the next code can be read.
 */
package th.`in`.syllabus.features.home.courses.scanner

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import com.google.zxing.Result
import me.dm7.barcodescanner.zxing.ZXingScannerView
import app.livedata.event.Event

/**
 * Ties the camera to the owning fragment's lifecycle. Scan results and permission outcomes are
 * published as Event values, so observers can take each one once through
 * getContentIfNotHandled.
 */
class BarcodeScannerManager(private val fragment: Fragment, private val scanner: ZXingScannerView) : LifecycleObserver,
        ZXingScannerView.ResultHandler {

    /**
     * The backing fields stay mutable and private, and the getters below hand them out as
     * read-only LiveData, so only this class posts values.
     */
    private val scannedCode = MutableLiveData<Event<String>>()
    private val permissionDenied = MutableLiveData<Event<Unit>>()
    private val permissionNeverAskAgain = MutableLiveData<Event<Unit>>()

    /**
     * Checked again on every read, so it reflects a permission granted or revoked in settings
     * while the screen was away.
     */
    val hasCameraPermission: Boolean
        get() {
            return ContextCompat.checkSelfPermission(
                    fragment.requireContext(),
                    Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        }

    /**
     * Resumes the preview with this object as handler so another code can be decoded; without the
     * permission it does nothing.
     */
    fun startScanning() {
        if (hasCameraPermission) {
            scanner.resumeCameraPreview(this)
        }
    }

    fun getScannedCode(): LiveData<Event<String>> {
        return scannedCode
    }

    fun getPermissionDenied(): LiveData<Event<Unit>> {
        return permissionDenied
    }

    fun getPermissionNeverAskAgain(): LiveData<Event<Unit>> {
        return permissionNeverAskAgain
    }

    /**
     * Runs on ON_STOP, pairing with onResume on ON_START; the camera is only touched when the
     * permission is held.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onPause() {
        if (hasCameraPermission) {
            scanner.stopCamera()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onResume() {
        if (hasCameraPermission) {
            if (hasCameraPermission) {
                scanner.setResultHandler(this)
                scanner.startCamera()
            }
        } else {
            fragment.requestPermissions(
                    arrayOf(Manifest.permission.CAMERA),
                    PERMISSION_REQUEST_CODE
            )
        }
    }

    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Answers to other request codes, or ones that do not include CAMERA, are ignored.
        if (requestCode != PERMISSION_REQUEST_CODE) {
            return
        }
        if (!permissions.contains(Manifest.permission.CAMERA)) {
            return
        }
        // An empty grantResults array also lands here, because all is true on an empty array. If
        // no rationale may be shown after a refusal, the never-ask-again route is signalled
        // instead of a plain denial.
        if (grantResults.all { it != PackageManager.PERMISSION_GRANTED }) {
            if (!fragment.shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                permissionNeverAskAgain.value = Event(Unit)
            } else {
                permissionDenied.value = Event(Unit)
            }
        } else {
            if (hasCameraPermission) {
                scanner.setResultHandler(this)
                scanner.startCamera()
            }
        }
    }

    /**
     * Uses value rather than postValue, so this expects to run on the main thread; the raw text is
     * passed on without parsing.
     */
    override fun handleResult(rawResult: Result) {
        this.scannedCode.value = Event(rawResult.text)
    }

    companion object {
        private const val PERMISSION_REQUEST_CODE = 100
    }
}
