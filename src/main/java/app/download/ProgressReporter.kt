/*
 * Turns bytes written and the total into a 0–100 percent via toPercent, posting it as Progress on
 * the shared LiveData.
 */
package app.download

import androidx.lifecycle.MutableLiveData
import java.io.File

class ProgressReporter(
    private val liveData: MutableLiveData<DownloadResult>,
    private val manager: DownloadManager,
    outputFile: File,
    url: String
) : (Long, Long) -> Unit {

    override fun invoke(written: Long, total: Long) {
        liveData.postValue(DownloadResult.Progress(manager.toPercent(written, total)))
    }
}
