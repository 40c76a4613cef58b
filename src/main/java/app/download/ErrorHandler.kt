package app.download

import c.d.b_2
import java.io.File

/**
 * Attached in enqueue; unlike the other two handlers, it gets no LiveData.
 */
class ErrorHandler(
    manager: DownloadManager,
    private val outputFile: File,
    url: String
) : b_2 {

}
