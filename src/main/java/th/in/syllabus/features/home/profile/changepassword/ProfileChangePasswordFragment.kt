package th.`in`.syllabus.features.home.profile.changepassword

import a.a.a.a.c_2
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.Toolbar
import b.s.a_2
import b.x.O
import com.google.android.material.button.MaterialButton
import th.`in`.syllabus.R
import app.resources.ViewIds
import th.`in`.syllabus.core.ApiError
import ui.base.LayoutFragment
import app.ui.dialog.ConfirmDialogFragment
import app.ui.dialog.ConfirmListener
import th.`in`.syllabus.widgets.FormTextField
import unnamed.ChangePasswordObserver

class ProfileChangePasswordFragment: LayoutFragment(R.layout.fragment_profile_change_password), ConfirmListener {

    val viewModel: ProfileChangePasswordViewModel by a_2.a_3.a(ProfileChangePasswordViewModelInitializer(this, null, null, null))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        O.b(requireView().findViewById<Toolbar>(ViewIds.toolbar))

        requireView().findViewById<MaterialButton>(ViewIds.confirmButton).setOnClickListener(ConfirmClickListener(this))

        requireView().findViewById<FormTextField>(ViewIds.currentPasswordField).setupField()

        requireView().findViewById<FormTextField>(ViewIds.newPasswordField).setupField()

        requireView().findViewById<FormTextField>(ViewIds.confirmNewPasswordField).setupField()

        O.a(viewModel.state(), viewLifecycleOwner, ProfileChangePasswordStateObserver(this))

        // Success and error share one observer class, and 0 and 1 are the only thing that tells
        // them apart.
        viewModel.success().observe(viewLifecycleOwner, ChangePasswordObserver(0, this))

        viewModel.error().observe(viewLifecycleOwner, ChangePasswordObserver(1, this))
    }

    override fun onConfirm(tag: String?) {
        // Only a confirm from the success dialog runs the step below. This tag must match the one
        // passed to show() in showSuccessDialog, and confirming the error dialog does nothing.
        if (tag == "SUCCESS_DIALOG_TAG") {
            c_2.a(this).d()
        }
    }

    override fun onDismiss(tag: String?) {}

    fun renderState(state: ProfileChangePasswordState) {
        when (state) {
            is ProfileChangePasswordState.Loading -> O.a(childFragmentManager, null, null)

            is ProfileChangePasswordState.Idle -> O.a(childFragmentManager)

            is ProfileChangePasswordState.Content -> {
                // Every Content state rewrites all three field errors together, not only the one
                // that changed.
                requireView().findViewById<FormTextField>(ViewIds.currentPasswordField).error(state.currentError)
                requireView().findViewById<FormTextField>(ViewIds.newPasswordField).error(state.newError)
                requireView().findViewById<FormTextField>(ViewIds.confirmNewPasswordField).error(state.confirmError)
            }

            is ProfileChangePasswordState.Empty -> O.a(childFragmentManager)
        }
    }

    fun showSuccessDialog(error: ApiError) {

        ConfirmDialogFragment.newInfoDialog(
            context = requireContext(),
            title = getString(R.string.profile_change_password_success_title),
            description = O.a(error, requireContext())
        ).show(childFragmentManager, "SUCCESS_DIALOG_TAG")

    }

    fun showErrorDialog(error: ApiError) {

        ConfirmDialogFragment.newInfoDialog(
            context = requireContext(),
            description = O.a(error, requireContext())
        ).show(childFragmentManager, "ERROR_DIALOG_TAG")

    }

    /**
     * This is an extension, so findViewById searches inside the given field. Each field gets its
     * own watcher, but all of them report to this fragment, so a watcher alone cannot tell which
     * field changed.
     */
    fun FormTextField.setupField() {
        O.a(findViewById<AppCompatEditText>(ViewIds.formTextField), PasswordTextWatcher(this@ProfileChangePasswordFragment))
    }

}
