/*
 * App initializer whose only work is installing MultiDex for the application, so that classes from
 * secondary dex files load on runtimes without native multidex support.
 */
package app.init

import android.app.Application
import androidx.multidex.MultiDex

class MultiDexInitializer : AppInitializer {
    override fun prepare(application: Application) {
    }

    override fun initialize(application: Application) {

    }

    override fun start(application: Application) {
        // MultiDex is installed only in the start phase; the other phases do nothing.
        MultiDex.install(application)
    }
}
