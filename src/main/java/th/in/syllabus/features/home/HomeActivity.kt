/*
 * Activity that only supplies the home layout to LocaleActivity.
 */
package th.`in`.syllabus.features.home

import th.`in`.syllabus.R
import ui.base.LocaleActivity

class HomeActivity : LocaleActivity(R.layout.activity_home) {
}
