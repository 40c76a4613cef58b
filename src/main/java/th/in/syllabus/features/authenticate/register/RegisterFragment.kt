package th.`in`.syllabus.features.authenticate.register

import a.a.a.a.c_2
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import b.s.a_2
import b.x.O
import com.google.android.material.button.MaterialButton
import th.`in`.syllabus.R
import th.`in`.syllabus.ViewIds
import th.`in`.syllabus.core.base.LayoutFragment
import th.`in`.syllabus.data.entities.responses.AcceptInvitationResponse
import th.`in`.syllabus.ui.dialog.ConfirmDialogFragment
import th.`in`.syllabus.widgets.FormTextField

class RegisterFragment : LayoutFragment(R.layout.fragment_register) {
    val viewModel: RegisterViewModel by a_2.a_3.a(RegisterViewModelProvider(this, null, null, null))

    /**
     * Observers are attached before loadInvitation below, so the state the load produces has a
     * receiver.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val toolbar = view.findViewById<Toolbar>(ViewIds.toolbar)
        O.b(toolbar)

        view.findViewById<MaterialButton>(ViewIds.confirmButton)
                .setOnClickListener(RegisterClickListener(this))

        O.a(viewModel.state, viewLifecycleOwner, RegisterStateObserver(this))
        O.a(viewModel.errorEvent, viewLifecycleOwner, RegisterErrorObserver(this))
        viewModel.prefill.observe(viewLifecycleOwner, RegisterPrefillObserver(this))

        // requireArguments throws IllegalStateException when the fragment was opened without
        // arguments.
        val args = RegisterFragmentArgs.fromBundle(requireArguments())
        viewModel.loadInvitation(args.invitationCode)
    }

    /**
     * Only empty fields are filled (null and "" both count), so text already in a field, typed or
     * restored, is never overwritten by a later prefill.
     */
    fun prefillFields(fields: InvitationPrefill) {
        val emailView = requireView().findViewById<FormTextField>(ViewIds.emailField)
        if (emailView.text.isNullOrEmpty()) {
            emailView.text = fields.email
        }
        val codeView = requireView().findViewById<FormTextField>(ViewIds.invitationCodeField)
        if (codeView.text.isNullOrEmpty()) {
            codeView.text = fields.invitationCode
        }
    }

    fun handleState(state: RegisterState) {
        when (state) {
            is RegisterState.RegisterIdleState ->
                O.a(childFragmentManager, "PROGRESS_DIALOG_TAG")
            is RegisterState.RegisterLoadingState ->
                O.a(childFragmentManager, "PROGRESS_DIALOG_TAG", null, 4)
            is RegisterState.RegisterErrorState -> {
                // The error branch makes the same PROGRESS_DIALOG_TAG call as the idle branch
                // before it shows the error dialog.
                O.a(childFragmentManager, "PROGRESS_DIALOG_TAG")
                val context = requireContext()
                val desc = O.a(state.error, requireContext())
                val dialog = ConfirmDialogFragment.newConfirmDialog(
                        context,
                        description = desc
                )
                // The tag here is "ERROR_DIALOG_TAG", not LoginFragment's "ERROR_DIALOG", so a
                // lookup by tag must use this string.
                dialog.show(childFragmentManager, "ERROR_DIALOG_TAG")
            }
        }
    }

    fun navigateAfterAccept(response: AcceptInvitationResponse) {
        c_2.a(this).a(RegisterToLoginAction.create(response))
    }
}
