/*
 * Runs one log-in request and reports it through three one-shot events. The loading flag goes on
 * and off, failure posts an ApiError, and success posts Unit for the navigation observer.
 */
package th.`in`.syllabus.features.authenticate.login

import androidx.lifecycle.viewModelScope
import app.livedata.event.Failure
import app.livedata.event.ResultSuccess
import kotlinx.coroutines.launch
import th.`in`.syllabus.core.ApiError
import th.`in`.syllabus.core.event.SingleLiveEvent
import th.`in`.syllabus.data.services.authenticate.login.LoginUseCase
import ui.base.BaseViewModel

class LoginViewModel(private val loginUseCase: LoginUseCase) : BaseViewModel() {

    /**
     * True while the log-in request runs.
     */
    val stateEvent = SingleLiveEvent<Boolean>()
    val errorEvent = SingleLiveEvent<ApiError>()
    val navigationEvent = SingleLiveEvent<Unit>()

    fun login(email: String, password: String) {
        // A second tap while a request runs is dropped, because stateEvent stays true until the
        // use case returns.
        if (stateEvent.value == true) return
        viewModelScope.launch {
            stateEvent.value = true
            // Only the e-mail is trimmed; the password is sent exactly as typed.
            val result = loginUseCase.login(email.trim(), password)
            // Loading is switched off before the outcome is posted, so the dialog closes before
            // navigation or the error.
            stateEvent.value = false
            when (result) {
                is ResultSuccess -> navigationEvent.value = Unit
                is Failure -> errorEvent.value = result.toApiError()
            }
        }
    }
}
