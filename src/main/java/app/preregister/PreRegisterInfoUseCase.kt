package app.preregister

/**
 * Implemented by PreRegisterInfoUseCaseImpl; declares no members of its own.
 */
interface PreRegisterInfoUseCase {

}
