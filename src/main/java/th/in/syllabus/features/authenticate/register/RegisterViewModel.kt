/*
 * Holds the register screen's state. An invitation from a link fills the form through prefill, and
 * acceptInvitation sends the typed e-mail and code, ending either accepted or idle with a one-shot
 * error. The state is a one-shot event, while prefill is plain LiveData that hands its last value
 * to each new observer.
 */
package th.`in`.syllabus.features.authenticate.register

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.livedata.event.Failure
import app.livedata.event.ResultSuccess
import kotlinx.coroutines.launch
import th.`in`.syllabus.core.ApiError
import th.`in`.syllabus.core.event.SingleLiveEvent
import th.`in`.syllabus.data.services.authenticate.register.RegisterUseCase
import th.`in`.syllabus.utils.intents.RegisterIntent
import ui.base.BaseViewModel

class RegisterViewModel(private val registerUseCase: RegisterUseCase) : BaseViewModel() {

    val state = SingleLiveEvent<RegisterState>()
    val errorEvent = SingleLiveEvent<ApiError>()
    private val _prefill = MutableLiveData<RegisterIntent>()
    val prefill: LiveData<RegisterIntent> = _prefill

    /**
     * The invitation a link carried, if any, fills the form.
     */
    fun loadInvitation(invitation: RegisterIntent?) {
        // A null invitation leaves any earlier prefill in place.
        invitation?.let { _prefill.value = it }
    }

    fun acceptInvitation(email: String, invitationCode: String) {
        // Taps are ignored while a request runs.
        if (state.value == RegisterState.RegisterLoadingState) return
        viewModelScope.launch {
            state.value = RegisterState.RegisterLoadingState
            // Both fields are trimmed before they are sent.
            when (val result = registerUseCase.acceptInvitation(email.trim(), invitationCode.trim())) {
                is ResultSuccess -> state.value = RegisterState.RegisterAcceptedState(result.value)
                is Failure -> {
                    // Going back to idle before posting the error lets the form be sent again.
                    state.value = RegisterState.RegisterIdleState
                    errorEvent.value = result.toApiError()
                }
            }
        }
    }
}
