/*
 * Supplies the app's private "auth" SharedPreferences as a function, so it can be passed to
 * lazy().
 */
package th.`in`.syllabus.data.services.authenticate.login

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

class AuthPrefsProvider(val application: Application) : () -> SharedPreferences {

    override fun invoke() = application.getSharedPreferences("auth", Context.MODE_PRIVATE)
}
