/*
 * Runs the change-password form: three password fields get text watchers, the confirm button gets
 * a click listener, and three view model streams drive the UI. renderState maps each state to an
 * action: Loading shows a progress dialog, Idle and Empty dismiss it, and Content sets per-field
 * error resources. Success and error both arrive through ChangePasswordObserver, told apart by 0
 * or 1, and each ends in an info dialog shown on childFragmentManager. Only confirming the success
 * dialog leaves the screen, because onConfirm compares the tag with the one used in
 * showSuccessDialog.
 */
package th.`in`.syllabus.features.home.profile.changepassword

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.doAfterTextChanged
import androidx.navigation.fragment.findNavController
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.google.android.material.button.MaterialButton
import th.`in`.syllabus.R
import app.resources.ViewIds
import th.`in`.syllabus.core.ApiError
import ui.base.LayoutFragment
import app.ui.dialog.ConfirmDialogFragment
import app.ui.dialog.ConfirmListener
import th.`in`.syllabus.widgets.FormTextField
import th.`in`.syllabus.utils.extensions.dismissProgressDialog
import th.`in`.syllabus.utils.extensions.observeNonNull
import th.`in`.syllabus.utils.extensions.setupNavigation
import th.`in`.syllabus.utils.extensions.showProgressDialog
import th.`in`.syllabus.utils.extensions.toMessage

class ProfileChangePasswordFragment: LayoutFragment(R.layout.fragment_profile_change_password), ConfirmListener {

    val viewModel: ProfileChangePasswordViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        requireView().findViewById<Toolbar>(ViewIds.toolbar).setupNavigation()

        requireView().findViewById<MaterialButton>(ViewIds.confirmButton).setOnClickListener(ConfirmClickListener(this))

        // Every field gets a new watcher of the same type, all pointing back to this fragment.
        requireView().findViewById<FormTextField>(ViewIds.currentPasswordField).setupField()

        requireView().findViewById<FormTextField>(ViewIds.newPasswordField).setupField()

        requireView().findViewById<FormTextField>(ViewIds.confirmNewPasswordField).setupField()

        viewModel.state().observeNonNull(viewLifecycleOwner, ProfileChangePasswordStateObserver(this))

        // success and error use plain observe, not observeNonNull, and share one observer class
        // that differs only by the integer.
        viewModel.success().observe(viewLifecycleOwner, ChangePasswordObserver(0, this))

        viewModel.error().observe(viewLifecycleOwner, ChangePasswordObserver(1, this))
    }

    override fun onConfirm(tag: String?) {
        // This string must match the tag in showSuccessDialog; if only one is changed, success no
        // longer navigates back. Confirming the error dialog keeps the user on the form so they
        // can try again.
        if (tag == "SUCCESS_DIALOG_TAG") {
            findNavController().navigateUp()
        }
    }

    override fun onDismiss(tag: String?) {}

    fun renderState(state: ProfileChangePasswordState) {
        // Content changes only the field errors and leaves the progress dialog as it is; only Idle
        // and Empty dismiss it.
        when (state) {
            is ProfileChangePasswordState.Loading -> childFragmentManager.showProgressDialog(null, null)

            is ProfileChangePasswordState.Idle -> childFragmentManager.dismissProgressDialog()

            is ProfileChangePasswordState.Content -> {
                requireView().findViewById<FormTextField>(ViewIds.currentPasswordField).setErrorResource(state.currentError)
                requireView().findViewById<FormTextField>(ViewIds.newPasswordField).setErrorResource(state.newError)
                requireView().findViewById<FormTextField>(ViewIds.confirmNewPasswordField).setErrorResource(state.confirmError)
            }

            is ProfileChangePasswordState.Empty -> childFragmentManager.dismissProgressDialog()
        }
    }

    /**
     * The ApiError passed here provides the success description through toMessage, under a fixed
     * success title.
     */
    fun showSuccessDialog(error: ApiError) {

        ConfirmDialogFragment.newInfoDialog(
            context = requireContext(),
            title = getString(R.string.profile_change_password_success_title),
            description = error.toMessage(requireContext())
        ).show(childFragmentManager, "SUCCESS_DIALOG_TAG")

    }

    /**
     * The error dialog has no title, only the message taken from the ApiError.
     */
    fun showErrorDialog(error: ApiError) {

        ConfirmDialogFragment.newInfoDialog(
            context = requireContext(),
            description = error.toMessage(requireContext())
        ).show(childFragmentManager, "ERROR_DIALOG_TAG")

    }

    /**
     * Member extension, so it can be used only inside this fragment. It finds the inner edit text
     * by ViewIds.formTextField and runs the watcher after each text change.
     */
    fun FormTextField.setupField() {
        findViewById<AppCompatEditText>(ViewIds.formTextField).doAfterTextChanged(PasswordTextWatcher(this@ProfileChangePasswordFragment))
    }

}
