package app.splash

/**
 * Empty type; checkAppVersion is declared only on SplashUseCaseImpl.
 */
interface SplashUseCase
