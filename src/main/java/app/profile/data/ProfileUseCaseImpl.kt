/*
 * Fetches the profile remotely and caches it locally only on success; a failure is returned as-is
 * and leaves the cache untouched. The cache is never read here.
 */
package app.profile.data

import app.livedata.event.ResultSuccess
import kotlinx.coroutines.coroutineScope

class ProfileUseCaseImpl(
    private val localDataSource: ProfileLocalDataSource,
    private val remoteDataSource: ProfileRemoteDataSource,
) : ProfileUseCase {

    override suspend fun invoke() = coroutineScope {
        // get profile remotely
        val result = remoteDataSource.getProfile()

        // cache profile
        if (result is ResultSuccess) {
            localDataSource.saveProfile(result.value)
        }

        return@coroutineScope result
    }

}
