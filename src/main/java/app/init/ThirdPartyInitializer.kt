/*
 * Starts Fabric with the Crashlytics kit in the initialize hook for crash reporting. The prepare
 * and start hooks are empty.
 */
package app.init

import android.app.Application
import com.crashlytics.android.Crashlytics
import io.fabric.sdk.android.Fabric

class ThirdPartyInitializer : AppInitializer {
    override fun prepare(application: Application) {
    }

    override fun initialize(application: Application) {
        Fabric.with(application, Crashlytics())
    }

    override fun start(application: Application) {
    }
}
