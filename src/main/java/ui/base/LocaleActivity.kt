/*
 * Base activity that applies the locale chosen through LocaleManager to its context, inflates a
 * fixed layout, and rebuilds itself when the chosen locale changes while it is away from the
 * foreground.
 */
package ui.base

import android.content.Context
import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import data.utils.locales.LocaleManager
import data.utils.locales.getLocaleCompat
import org.koin.android.ext.android.inject

abstract class LocaleActivity(
    @LayoutRes private val layoutId: Int
) : AppCompatActivity() {

    /**
     * Resolved lazily from Koin on first use, which is attachBaseContext, so it is available
     * before onCreate runs.
     */
    private val localeManager: LocaleManager by inject()

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(localeManager.wrapContext(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Subclasses must pass a valid layout resource, since there is no fallback when none is
        // given.
        setContentView(layoutId)
    }

    override fun onResume() {
        super.onResume()
        // Rebuild the activity when the chosen locale differs from the one it was created with
        val currentLocale = localeManager.currentLocale()
        if (currentLocale != resources.configuration.getLocaleCompat()) recreate()
    }
}
