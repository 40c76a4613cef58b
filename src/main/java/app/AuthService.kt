/*
 * Declares the Retrofit endpoints for signing in, refreshing tokens, accepting and confirming
 * invitations, and reading or changing the profile. The paths have no leading slash, so they
 * resolve against the Retrofit base URL. Every call except refreshToken returns a Deferred that
 * the caller awaits for its typed response.
 */
package app

import kotlinx.coroutines.Deferred
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import th.`in`.syllabus.data.entities.requests.AcceptInvitationRequest
import th.`in`.syllabus.data.entities.requests.ConfirmInvitationRequest
import th.`in`.syllabus.data.entities.requests.LoginRequest
import th.`in`.syllabus.data.entities.requests.ProfileChangePasswordRequest
import th.`in`.syllabus.data.entities.requests.ProfileEditRequest
import th.`in`.syllabus.data.entities.requests.RefreshTokenRequest
import th.`in`.syllabus.data.entities.responses.AcceptInvitationResponse
import th.`in`.syllabus.data.entities.responses.LoginResponse
import th.`in`.syllabus.data.entities.responses.ProfileResponse

interface AuthService {

    /**
     * Trades the credentials in LoginRequest for a LoginResponse, which is the same type
     * refreshToken returns.
     */
    @POST("auth/login")
    fun login(@Body request: LoginRequest): Deferred<LoginResponse>

    /**
     * Called from OkHttp's authenticator thread, so it runs as a plain call.
     */
    @POST("auth/refresh")
    fun refreshToken(@Body request: RefreshTokenRequest): Call<LoginResponse>

    @POST("invitations/accept")
    fun acceptInvitation(@Body request: AcceptInvitationRequest): Deferred<AcceptInvitationResponse>

    /**
     * Confirming an invitation answers with a ProfileResponse, not with an invitation type.
     */
    @POST("invitations/confirm")
    fun confirmInvitation(@Body request: ConfirmInvitationRequest): Deferred<ProfileResponse>

    @GET("profile")
    fun getProfile(): Deferred<ProfileResponse>

    @PUT("profile")
    fun editProfile(@Body request: ProfileEditRequest): Deferred<ProfileResponse>

    /**
     * The body is read as Unit, so only whether the call succeeds matters.
     */
    @PUT("profile/password")
    fun changePassword(@Body request: ProfileChangePasswordRequest): Deferred<Unit>
}
