/*
 * Initializes the ThreeTen backport's time-zone data in the initialize hook, so its date-time APIs
 * work afterwards. The other hooks are empty.
 */
package app.init

import android.app.Application
import com.jakewharton.threetenabp.AndroidThreeTen

class LibraryInitializer : AppInitializer {

    override fun prepare(application: Application) {
    }

    override fun initialize(application: Application) {
        AndroidThreeTen.init(application)

    }

    override fun start(application: Application) {
    }

}
