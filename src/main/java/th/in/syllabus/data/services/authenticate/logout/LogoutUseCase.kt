/*
 * Entry point for signing out; LogoutUseCaseImpl is the implementation shown.
 */
package th.`in`.syllabus.data.services.authenticate.logout

/**
 * getState lives on LogoutUseCaseImpl, the one instance the logout redirect observes.
 */
interface LogoutUseCase {

    fun logout()
}
