/*
 * Splash screen activity: a LocaleActivity that only inflates the splash layout.
 */
package th.`in`.syllabus.features.home.splash

import th.`in`.syllabus.R
import ui.base.LocaleActivity

class SplashActivity : LocaleActivity(R.layout.activity_splash)
