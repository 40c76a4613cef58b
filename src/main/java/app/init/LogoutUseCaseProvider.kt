/*
 * Function object that fetches LogoutUseCase from global Koin on every call rather than when it is
 * constructed.
 */
package app.init

import org.koin.core.context.GlobalContext
import th.`in`.syllabus.data.services.authenticate.logout.LogoutUseCase

class LogoutUseCaseProvider : () -> LogoutUseCase {

    /**
     * Resolved from the global Koin context, so this must not be called before startKoin.
     */
    override fun invoke(): LogoutUseCase = GlobalContext.get().get()

    companion object {
        // Shared provider; Koin is touched only when it is invoked.
        val instance: () -> LogoutUseCase = LogoutUseCaseProvider()
    }
}
