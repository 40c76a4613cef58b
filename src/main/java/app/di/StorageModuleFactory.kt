/*
 * Koin module holding the shared logout use case and a download source made per request.
 */
package app.di

import app.download.DownloadManager
import app.download.DownloadSource
import org.koin.core.module.Module
import org.koin.dsl.module
import th.`in`.syllabus.data.services.authenticate.logout.LogoutUseCase
import th.`in`.syllabus.data.services.authenticate.logout.LogoutUseCaseImpl

object StorageModuleFactory {

    /**
     * LogoutUseCase is one instance: the logout redirect observes the state of the same object the
     * profile screen logs out with.
     */
    val module: Module = module {
        single<LogoutUseCase> { LogoutUseCaseImpl(get(), get()) }
        // A factory, so every injection gets its own DownloadManager rather than a shared one.
        factory<DownloadSource> { DownloadManager() }
    }
}
