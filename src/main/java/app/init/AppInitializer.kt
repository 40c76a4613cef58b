/*
 * Startup contract split into three hooks, each receiving the Application.
 */
package app.init

import android.app.Application

interface AppInitializer {

    fun initialize(application: Application)
    fun prepare(application: Application)
    fun start(application: Application)

}
