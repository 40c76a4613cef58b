/*
 * Runs the invitation registration screen: on each new view it wires the toolbar and confirm
 * button, observes view-model state, errors and prefill data, then asks the view model to load the
 * invitation named by the navigation argument. State updates show or hide a progress dialog and
 * show error dialogs, prefill data fills the form, and an accepted invitation leads to navigation
 * with the accept response.
 */
package th.`in`.syllabus.features.authenticate.register

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import com.google.android.material.button.MaterialButton
import org.koin.androidx.viewmodel.ext.android.viewModel
import th.`in`.syllabus.R
import app.resources.ViewIds
import ui.base.LayoutFragment
import th.`in`.syllabus.data.entities.responses.AcceptInvitationResponse
import app.ui.dialog.ConfirmDialogFragment
import th.`in`.syllabus.utils.extensions.dismissProgressDialog
import th.`in`.syllabus.utils.extensions.observeNonNull
import th.`in`.syllabus.utils.extensions.setupNavigation
import th.`in`.syllabus.utils.extensions.showProgressDialog
import th.`in`.syllabus.utils.extensions.toMessage
import th.`in`.syllabus.utils.intents.RegisterIntent as InvitationPrefill
import th.`in`.syllabus.widgets.FormTextField

class RegisterFragment : LayoutFragment(R.layout.fragment_register) {
    val viewModel: RegisterViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val toolbar = view.findViewById<Toolbar>(ViewIds.toolbar)
        toolbar.setupNavigation()

        view.findViewById<MaterialButton>(ViewIds.confirmButton)
                .setOnClickListener(RegisterClickListener(this))

        viewModel.state.observeNonNull(viewLifecycleOwner, RegisterStateObserver(this))
        viewModel.errorEvent.observeNonNull(viewLifecycleOwner, RegisterErrorObserver(this))
        viewModel.prefill.observe(viewLifecycleOwner, RegisterPrefillObserver(this))

        // The invitation is loaded again each time the view is created, including after a
        // configuration change.
        val args = RegisterFragmentArgs.fromBundle(requireArguments())
        viewModel.loadInvitation(args.invitationCode)
    }

    fun prefillFields(fields: InvitationPrefill) {
        val emailView = requireView().findViewById<FormTextField>(ViewIds.emailField)
        // Only empty fields are filled, so text the user typed or that was restored with the view
        // is kept; the same rule holds for the code field below.
        if (emailView.text.isNullOrEmpty()) {
            emailView.text = fields.email
        }
        val codeView = requireView().findViewById<FormTextField>(ViewIds.invitationCodeField)
        if (codeView.text.isNullOrEmpty()) {
            codeView.text = fields.invitationCode
        }
    }

    fun handleState(state: RegisterState) {
        // Every branch that leaves loading dismisses the progress dialog by the same tag used to
        // show it, so the error branch closes it before its own dialog appears.
        when (state) {
            is RegisterState.RegisterIdleState ->
                childFragmentManager.dismissProgressDialog("PROGRESS_DIALOG_TAG")
            is RegisterState.RegisterLoadingState ->
                childFragmentManager.showProgressDialog("PROGRESS_DIALOG_TAG")
            is RegisterState.RegisterErrorState -> {
                childFragmentManager.dismissProgressDialog("PROGRESS_DIALOG_TAG")
                val context = requireContext()
                val desc = state.error.toMessage(requireContext())
                val dialog = ConfirmDialogFragment.newInfoDialog(
                        context,
                        description = desc
                )
                dialog.show(childFragmentManager, "ERROR_DIALOG_TAG")
            }
        }
    }

    fun navigateAfterAccept(response: AcceptInvitationResponse) {
        // The action is built from the accept response, so the next destination receives that
        // data.
        findNavController().navigate(RegisterToCreateAccountAction.create(response))
    }
}
