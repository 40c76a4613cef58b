package app.init

import android.app.Application

class LibraryInitializer : AppInitializer {

    override fun prepare(application: Application) {
    }

    override fun initialize(application: Application) {
        // Runs in the initialize phase with the Application; prepare and start do nothing.
        c.h.b.a_2.a(application)

    }

    override fun start(application: Application) {
    }

}
