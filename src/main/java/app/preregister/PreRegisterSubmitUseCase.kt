package app.preregister

/**
 * Implemented by PreRegisterSubmitUseCaseImpl; declares no members of its own.
 */
interface PreRegisterSubmitUseCase {

}
