/*
 * Base64-encodes bytes with NO_WRAP, so the text contains no line breaks.
 */
package baiduapi

import android.util.Base64

object ImageEncoder {
    fun encode(bytes: ByteArray): String = Base64.encodeToString(bytes, Base64.NO_WRAP)
}
