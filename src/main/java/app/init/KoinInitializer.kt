/*
 * Starts the global Koin context in the initialize hook, configured by KoinStartupBlock. The
 * prepare and start hooks do nothing.
 */
package app.init

import android.app.Application
import org.koin.core.context.startKoin

class KoinInitializer : AppInitializer {
    override fun prepare(application: Application) {
    }

    override fun initialize(application: Application) {
        startKoin(appDeclaration = KoinStartupBlock(application))
    }

    override fun start(application: Application) {
    }

}
