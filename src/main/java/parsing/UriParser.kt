/*
 * Parses XML read from a SourceStream for a given Uri into a result of any type.
 */
package parsing

import android.net.Uri
import streams.SourceStream

interface UriParser {
    fun parseXml(uri: Uri, inputStream: SourceStream): Any?
}
