/*
 * Feeds the profile tab. The server's profile is fetched once, when the view model is made. The
 * stored profile is read again whenever details() is called. Both write the same LiveData, so
 * whichever writes last wins. A failed fetch sends an error event instead.
 */
package th.`in`.syllabus.features.home.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.livedata.event.Event
import app.livedata.event.Failure
import app.livedata.event.ResultSuccess
import app.profile.data.ProfileLocalDataSource
import app.profile.data.ProfileUseCase
import kotlinx.coroutines.launch
import th.`in`.syllabus.core.ApiError
import th.`in`.syllabus.data.entities.responses.ProfileResponse
import th.`in`.syllabus.data.entities.responses.ProfileRole
import th.`in`.syllabus.data.services.authenticate.logout.LogoutUseCase
import ui.base.BaseViewModel

/**
 * The signed-in user as the profile tab shows them: the stored profile at once, then the server's.
 */
class ProfileViewModel(
    private val profileUseCase: ProfileUseCase,
    private val localDataSource: ProfileLocalDataSource,
    private val logoutUseCase: LogoutUseCase
) : BaseViewModel() {

    private val details = MutableLiveData<ProfileUiModel>()
    private val event = MutableLiveData<Event<ApiError>>()

    init {
        // A failed fetch leaves the details as they are and only posts the error.
        viewModelScope.launch {
            when (val result = profileUseCase()) {
                is ResultSuccess -> details.value = result.value.toUiModel()
                is Failure -> event.value = Event(result.toApiError())
            }
        }
    }

    /**
     * Shown again from the stored profile, which an edit may have changed since.
     */
    fun details(): LiveData<ProfileUiModel> = details.also { checkUserScanAttendance() }

    fun event(): LiveData<Event<ApiError>> = event

    /**
     * Calls logout directly, with no further check.
     */
    fun confirmLogout() = logoutUseCase.logout()

    /**
     * Reads the stored profile again, role included, which decides whether scanning is offered.
     */
    fun checkUserScanAttendance() {
        // When there is no stored profile, the current value stays unchanged.
        localDataSource.getProfile()?.let { details.value = it.toUiModel() }
    }

    /**
     * Scanning is offered only to the staff and admin roles. The organization name is blank when
     * there is none.
     */
    private fun ProfileResponse.toUiModel() = ProfileUiModel(
        name = name,
        companyName = organization?.name.orEmpty(),
        showScanAttendance = role == ProfileRole.staff || role == ProfileRole.admin
    )
}
