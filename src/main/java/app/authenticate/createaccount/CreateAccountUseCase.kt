package app.authenticate.createaccount

/**
 * Declares no members; invoke exists only on CreateAccountUseCaseImpl.
 */
interface CreateAccountUseCase
