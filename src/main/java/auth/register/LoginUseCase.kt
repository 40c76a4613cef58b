package th.`in`.syllabus.data.services.authenticate.login

/**
 * Declares no members; callers need LoginUseCaseImpl to reach login.
 */
interface LoginUseCase {

}
