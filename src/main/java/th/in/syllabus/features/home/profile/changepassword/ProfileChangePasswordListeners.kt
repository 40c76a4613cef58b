/*
 * Click, text and observer objects for the change-password screen. Each one reads the three fields
 * or passes a value to the fragment. Both the confirm button and every text change send all three
 * field values to the view model.
 */
package th.`in`.syllabus.features.home.profile.changepassword

import android.text.Editable
import android.view.View
import androidx.lifecycle.Observer
import app.resources.ViewIds
import th.`in`.syllabus.core.ApiError
import th.`in`.syllabus.widgets.FormTextField

/**
 * requireView throws if the view is gone, so this works only while the view exists.
 */
private fun ProfileChangePasswordFragment.read(id: Int) = requireView().findViewById<FormTextField>(id).text.toString()

class ConfirmClickListener(private val fragment: ProfileChangePasswordFragment) : View.OnClickListener {
    override fun onClick(v: View?) = fragment.viewModel.changePassword(
        fragment.read(ViewIds.currentPasswordField), fragment.read(ViewIds.newPasswordField), fragment.read(ViewIds.confirmNewPasswordField)
    )
}

class PasswordTextWatcher(private val fragment: ProfileChangePasswordFragment) : (Editable?) -> Unit {
    override fun invoke(text: Editable?) = fragment.viewModel.onPasswordsChanged(
        fragment.read(ViewIds.currentPasswordField), fragment.read(ViewIds.newPasswordField), fragment.read(ViewIds.confirmNewPasswordField)
    )
}

class ProfileChangePasswordStateObserver(private val fragment: ProfileChangePasswordFragment) : (ProfileChangePasswordState) -> Unit {
    override fun invoke(state: ProfileChangePasswordState) = fragment.renderState(state)
}

/**
 * 0 the password was changed, 1 it was not.
 */
class ChangePasswordObserver(private val kind: Int, private val fragment: ProfileChangePasswordFragment) : Observer<ApiError> {
    override fun onChanged(error: ApiError?) {
        // A null value shows no dialog.
        error ?: return
        // The same error type carries the success message, which is why kind decides which dialog
        // opens.
        if (kind == 0) fragment.showSuccessDialog(error) else fragment.showErrorDialog(error)
    }
}
