/*
 * Checks and sends a password change. Fields are checked on submit, and only after a submit has
 * produced Content do text changes check them again as the user types. A valid submit goes to
 * Loading, then Idle, then sends a success message or the error through one of two events.
 */
package th.`in`.syllabus.features.home.profile.changepassword

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.livedata.event.Failure
import app.livedata.event.ResultSuccess
import app.profile.data.changepassword.ProfileChangePasswordUseCase
import app.profile.data.changepassword.SubmitRequest
import kotlinx.coroutines.launch
import th.`in`.syllabus.R
import th.`in`.syllabus.core.ApiError
import th.`in`.syllabus.core.event.SingleLiveEvent
import th.`in`.syllabus.features.authenticate.createaccount.CreateAccountInputs
import ui.base.BaseViewModel

class ProfileChangePasswordViewModel(
    private val changePasswordUseCase: ProfileChangePasswordUseCase
) : BaseViewModel() {

    /**
     * Starts as Empty, so typing shows no errors before the first submit.
     */
    private val state = MutableLiveData<ProfileChangePasswordState>(ProfileChangePasswordState.Empty)
    private val success = SingleLiveEvent<ApiError>()
    private val error = SingleLiveEvent<ApiError>()

    fun state(): LiveData<ProfileChangePasswordState> = state
    fun success(): LiveData<ApiError> = success
    fun error(): LiveData<ApiError> = error

    fun onPasswordsChanged(current: String, new: String, confirm: String) {
        if (state.value is ProfileChangePasswordState.Content) {
            // When all fields pass, an error-free Content replaces the old errors.
            state.value = validate(current, new, confirm) ?: ProfileChangePasswordState.Content()
        }
    }

    fun changePassword(current: String, new: String, confirm: String) {
        validate(current, new, confirm)?.let {
            state.value = it
            return
        }
        viewModelScope.launch {
            // Loading is set inside the coroutine, just before the request.
            state.value = ProfileChangePasswordState.Loading
            val result = changePasswordUseCase(SubmitRequest(current, new))
            // Idle is posted before the event, so the form leaves the loading state before a
            // dialog opens.
            state.value = ProfileChangePasswordState.Idle
            when (result) {
                is ResultSuccess -> success.value = ApiError.UiTextResource(R.string.profile_change_password_success_description)
                is Failure -> error.value = result.toApiError()
            }
        }
    }

    /**
     * Returns null when every check passes, because the result then equals the all-null Content().
     * For example, an empty current password with differing new and confirm values gives at least
     * those two errors.
     */
    private fun validate(current: String, new: String, confirm: String) = ProfileChangePasswordState.Content(
        currentError = R.string.create_account_error_required.takeIf { current.isEmpty() },
        newError = R.string.create_account_error_password.takeIf { new.length < CreateAccountInputs.MIN_PASSWORD_LENGTH },
        confirmError = R.string.create_account_error_password_mismatch.takeIf { confirm != new }
    ).takeIf { it != ProfileChangePasswordState.Content() }
}
