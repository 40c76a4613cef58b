/*
 * Keeps one Auth as Moshi JSON under the key PREF_AUTH in the private auth preferences. Loading
 * reads that string and turns a missing, unparsable or null result into null. Saving writes the
 * adapter's output, or removes the key when serialization throws.
 */
package th.`in`.syllabus.data.services.authenticate.login

import android.app.Application
import android.content.SharedPreferences
import androidx.core.content.edit
import com.squareup.moshi.Moshi
import app.livedata.event.Failure
import app.livedata.event.Result
import app.livedata.event.ResultSuccess
import th.`in`.syllabus.data.entities.models.Auth
import java.io.IOException

class LocalAuthDataSourceImpl(application: Application, private val moshi: Moshi) : LocalAuthDataSource {
    /**
     * The preferences file is opened on first use, not at construction, with AuthPrefsProvider as
     * the lazy initializer.
     */
    private val prefs: SharedPreferences by lazy(AuthPrefsProvider(application))

    fun loadAuth(): Auth? {
        // An absent key becomes an empty string, which Moshi rejects with an exception, so the
        // catch below turns it into null.
        val json = prefs.getString("PREF_AUTH", null) ?: ""
        // A missing or unreadable stored value yields no auth
        val result: Result<Auth> = try {
            val parsed = moshi.adapter(Auth::class.java).fromJson(json)
            if (parsed != null) {
                ResultSuccess(parsed)
            } else {
                Failure(IOException("Parsing result is null"))
            }
        } catch (e: Exception) {
            Failure(e)
        }
        return when (result) {
            is ResultSuccess -> result.value
            is Failure -> null
        }
    }

    fun saveAuth(auth: Auth?) {
        // If serialization throws, the key is removed instead, so an older token is not left in
        // place.
        val result: Result<String> = try {
            ResultSuccess(moshi.adapter(Auth::class.java).toJson(auth))
        } catch (e: Exception) {
            Failure(e)
        }
        if (result is ResultSuccess) {
            // The androidx edit helper uses apply() by default, so the write finishes
            // asynchronously.
            prefs.edit {
                putString("PREF_AUTH", result.value)
            }
        }
        else {
            prefs.edit {
                remove("PREF_AUTH")
            }
        }
    }
}
