package app.download

import androidx.lifecycle.LiveData
import java.io.File

interface DownloadSource {

    /**
     * Progress, then the file or the failure, as they happen.
     */
    fun enqueue(url: String, outputFile: File): LiveData<DownloadResult>
}
