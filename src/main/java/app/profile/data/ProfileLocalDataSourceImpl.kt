/*
 * Caches one profile as Moshi JSON text in a private SharedPreferences file, under a single key.
 * saveProfile serializes and writes the text, or removes the key if serialization throws.
 * getProfile reads the text back and turns every failure into null, so callers only ever see a
 * profile or nothing.
 */
package app.profile.data

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import app.livedata.event.Failure
import app.livedata.event.Result
import app.livedata.event.ResultSuccess
import com.squareup.moshi.Moshi
import th.`in`.syllabus.data.entities.responses.ProfileResponse
import java.io.IOException

class ProfileLocalDataSourceImpl(
    application: Application,
    private val moshi: Moshi,
) : ProfileLocalDataSource {

    /**
     * The preferences file is opened on first access, not at construction.
     */
    private val prefs: SharedPreferences by lazy {
        application.getSharedPreferences("profile", Context.MODE_PRIVATE)
    }

    override fun getProfile(): ProfileResponse? {
        // A missing entry is passed on as empty text rather than skipping the parse.
        val json = prefs.getString("pref_profile", null).orEmpty()

        val result: Result<ProfileResponse> = try {
            val parsed = moshi.adapter(ProfileResponse::class.java).fromJson(json)
            if (parsed != null) {
                ResultSuccess(parsed)
            } else {
                Failure(IOException("Parsing result is null"))
            }
        } catch (e: Exception) {
            // Catching all exceptions covers malformed or incompatible stored JSON.
            Failure(e)
        }

        return when (result) {
            is ResultSuccess -> result.value
            is Failure -> null
        }
    }

    override fun saveProfile(response: ProfileResponse?) {
        val result: Result<String> = try {
            ResultSuccess(moshi.adapter(ProfileResponse::class.java).toJson(response))
        } catch (e: Exception) {
            Failure(e)
        }

        prefs.edit {
            // A failed serialization clears the old entry instead of leaving stale data behind.
            if (result is ResultSuccess) {
                putString("pref_profile", result.value)
            } else {
                remove("pref_profile")
            }
        }
    }

}
