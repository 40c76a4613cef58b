/*
 * An Application that runs a fixed list of initializers through three lifecycle hooks, in list
 * order each time.
 */
package th.`in`.syllabus

import android.app.Application
import android.content.Context
import app.init.AppInitializer
import app.init.KoinInitializer
import app.init.LibraryInitializer
import app.init.LogoutInitializer
import app.init.MultiDexInitializer
import app.init.ThirdPartyInitializer

@Suppress("unused")
class MainApplication : Application() {

  private val modules = listOf<AppInitializer>(
    MultiDexInitializer(),
    KoinInitializer(),
    LibraryInitializer(),
    ThirdPartyInitializer(),
    LogoutInitializer()
  )

  override fun attachBaseContext(base: Context?) {
    super.attachBaseContext(base)
    // start runs in attachBaseContext, before onCreate, so every initializer is started before any
    // is initialized.
    modules.forEach { it.start(this) }
  }

  override fun onCreate() {
    super.onCreate()
    modules.forEach { it.initialize(this) }
  }

  override fun onTerminate() {
    super.onTerminate()
    // prepare runs after the superclass call, in the same order as the start and initialize calls.
    modules.forEach { it.prepare(this) }
  }

}
