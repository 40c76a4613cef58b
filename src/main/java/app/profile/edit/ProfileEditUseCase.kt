package app.profile.edit

/**
 * Empty type; the profile edit call is declared only as the invoke operator on
 * ProfileEditUseCaseImpl.
 */
interface ProfileEditUseCase
