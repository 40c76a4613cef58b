package app.init

import android.app.Application

class ThirdPartyInitializer : AppInitializer {
    override fun prepare(application: Application) {
    }

    override fun initialize(application: Application) {
        // Runs in the initialize phase with the Application; prepare and start do nothing.
        d.a.a.a.f_2.a(application, c.c.a.a_2())
    }

    override fun start(application: Application) {
    }
}
