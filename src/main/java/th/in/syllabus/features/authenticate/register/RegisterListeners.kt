/*
 * These classes connect the register screen to its view model. The button sends the typed e-mail
 * and invitation code, and the observers pass states, errors and prefill data back to the
 * fragment's handlers.
 */
package th.`in`.syllabus.features.authenticate.register

import android.view.View
import androidx.lifecycle.Observer
import app.resources.ViewIds
import th.`in`.syllabus.core.ApiError
import th.`in`.syllabus.utils.intents.RegisterIntent
import th.`in`.syllabus.widgets.FormTextField

class RegisterClickListener(private val fragment: RegisterFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.viewModel.acceptInvitation(
            fragment.requireView().findViewById<FormTextField>(ViewIds.emailField).text.toString(),
            fragment.requireView().findViewById<FormTextField>(ViewIds.invitationCodeField).text.toString()
        )
    }
}

/**
 * An accepted invitation closes the progress and goes on to the account form.
 */
class RegisterStateObserver(private val fragment: RegisterFragment) : (RegisterState) -> Unit {
    override fun invoke(state: RegisterState) {
        // handleState never receives RegisterAcceptedState. An idle state is handled in its place,
        // and then navigateAfterAccept gets the server response.
        if (state is RegisterState.RegisterAcceptedState) {
            fragment.handleState(RegisterState.RegisterIdleState)
            fragment.navigateAfterAccept(state.response)
        } else {
            fragment.handleState(state)
        }
    }
}

class RegisterErrorObserver(private val fragment: RegisterFragment) : (ApiError) -> Unit {
    /**
     * Errors arrive as a separate event and are wrapped in RegisterErrorState, so handleState
     * shows them like any other state.
     */
    override fun invoke(error: ApiError) = fragment.handleState(RegisterState.RegisterErrorState(error))
}

class RegisterPrefillObserver(private val fragment: RegisterFragment) : Observer<RegisterIntent> {
    override fun onChanged(prefill: RegisterIntent?) {
        // A null value is skipped; otherwise the fields are filled from the invitation.
        prefill?.let(fragment::prefillFields)
    }
}
