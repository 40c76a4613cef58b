/*
 * Applies the default locale to an activity's resources by wrapping its context. A helper reads a
 * configuration's primary locale on any API level.
 */
package data.utils.locales

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import java.util.Locale

/**
 * Keeps each activity's resources in the app's locale, the device's own.
 */
class LocaleManager {

    fun currentLocale(): Locale = Locale.getDefault()

    fun wrapContext(base: Context): Context {
        // A copy, so the base context's configuration stays unchanged.
        val configuration = Configuration(base.resources.configuration)
        configuration.setLocale(currentLocale())
        return base.createConfigurationContext(configuration)
    }
}

fun Configuration.getLocaleCompat(): Locale =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) locales[0] else @Suppress("DEPRECATION") locale
