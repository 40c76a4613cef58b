package th.`in`.syllabus.data.services.authenticate.register

/**
 * Declares no members; acceptInvitation lives only on RegisterUseCaseImpl.
 */
interface RegisterUseCase {

}
