/*
 * Click and observer objects for the profile screen, each passing its call on to the fragment.
 * ProfileClickListener picks its action from the number it is built with. The observers bind the
 * profile model and show errors.
 */
package th.`in`.syllabus.features.home.profile

import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.livedata.event.Event
import th.`in`.syllabus.R
import th.`in`.syllabus.core.ApiError
import th.`in`.syllabus.features.home.courses.scanner.CourseAttendanceScannerActivity
import th.`in`.syllabus.utils.extensions.toMessage

/**
 * 0 logs out (after the dialog), 1 changes the password, 2 edits the profile, 3 scans attendance.
 */
class ProfileClickListener(private val action: Int, private val fragment: ProfileFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Any other action number does nothing.
        when (action) {
            0 -> fragment.showLogoutDialog()
            1 -> fragment.findNavController().navigate(R.id.toChangePassword)
            2 -> fragment.findNavController().navigate(R.id.toEditProfile)
            // The scanner is a separate activity, so it is started rather than navigated to.
            3 -> fragment.startActivity(Intent(fragment.requireContext(), CourseAttendanceScannerActivity::class.java))
        }
    }
}

class ProfileDetailsObserver(private val fragment: ProfileFragment) : (ProfileUiModel) -> Unit {
    override fun invoke(uiModel: ProfileUiModel) = fragment.bindProfile(uiModel)
}

/**
 * A toast, as any dialog this screen confirms logs out.
 */
class ProfileEventObserver(private val fragment: ProfileFragment) : Observer<Event<ApiError>> {
    override fun onChanged(event: Event<ApiError>?) {
        // Only content not yet handled is shown, as a short toast with the error's message.
        event?.getContentIfNotHandled()?.let {
            Toast.makeText(fragment.requireContext(), it.toMessage(fragment.requireContext()), Toast.LENGTH_SHORT).show()
        }
    }
}
