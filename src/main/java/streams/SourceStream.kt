/*
 * InputStream that passes every call through FilterInputStream to the wrapped stream and adds no
 * behaviour.
 */
package streams

import java.io.FilterInputStream
import java.io.InputStream

class SourceStream(input: InputStream) : FilterInputStream(input)
