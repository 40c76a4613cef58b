package app.download

import b.p.r
import c.d.d_2
import java.io.File

/**
 * Attached to the download in enqueue; shares the LiveData enqueue returns.
 */
class ProgressReporter(
    private val liveData: r<DownloadResult>,
    private val manager: DownloadManager,
    outputFile: File,
    url: String
) : d_2 {

}
