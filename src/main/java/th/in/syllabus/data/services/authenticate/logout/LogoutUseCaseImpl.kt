/*
 * Signs out by clearing the stored profile and auth, then emitting a one-shot Event that observers
 * of getState react to.
 */
package th.`in`.syllabus.data.services.authenticate.logout

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.livedata.event.Event
import th.`in`.syllabus.data.services.authenticate.login.LocalAuthDataSource
import th.`in`.syllabus.data.services.authenticate.login.LocalAuthDataSourceImpl
import app.profile.data.ProfileLocalDataSource
import app.profile.data.ProfileLocalDataSourceImpl

/**
 * Both data sources must be the concrete Impl classes, or logout fails on the cast.
 */
class LogoutUseCaseImpl(
    private val profileDataSource: ProfileLocalDataSource,
    private val authDataSource: LocalAuthDataSource
) :
    LogoutUseCase {
    /**
     * Each logout sets a new Event, so every logout is handled once by whoever reads it first.
     */
    private val state = MutableLiveData<Event<Unit>>()
    /**
     * A read-only view of the same LiveData.
     */
    fun getState(): LiveData<Event<Unit>> = state

    override fun logout() {
        (profileDataSource as ProfileLocalDataSourceImpl).saveProfile(null)
        (authDataSource as LocalAuthDataSourceImpl).saveAuth(null)
        // Emitted after both stores are cleared; setting value requires the main thread.
        state.value = Event(Unit)
    }
}
