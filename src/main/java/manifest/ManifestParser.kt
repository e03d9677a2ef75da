/*
 * Builds an element tree from an XmlPullParser and returns it with the uri given at construction.
 * parse pulls events until the document ends and keeps the still-open elements in a list used as a
 * stack. A start tag makes a Node, attaches it to the innermost open node or makes it the root,
 * and pushes it; an end tag pops it.
 */
package manifest

import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

class ManifestParser(private val uri: String) {
    class Node(@JvmField val name: String, @JvmField val attributes: Map<String, String>) {
        @JvmField val children = ArrayList<Node>()
        @JvmField var text = ""
    }

    class Manifest(@JvmField val uri: String, @JvmField val root: Node)

    fun parse(parser: XmlPullParser): Manifest {
        val open = ArrayList<Node>()
        var root: Node? = null
        while (true) {
            when (parser.next()) {
                XmlPullParser.START_TAG -> {
                    // associate builds an insertion-ordered map, so attributes keep document
                    // order; a repeated name would keep its last value.
                    val attrs = (0 until parser.attributeCount).associate { parser.getAttributeName(it) to parser.getAttributeValue(it) }
                    val node = Node(parser.name, attrs)
                    if (open.isEmpty()) root = node else open.last().children.add(node)
                    open.add(node)
                }
                // Each text chunk is trimmed before appending, so "<p>a <b/> c</p>" gives p the
                // text "ac", and whitespace-only chunks add nothing.
                XmlPullParser.TEXT -> if (open.isNotEmpty()) open.last().text += parser.text.trim()
                XmlPullParser.END_TAG -> open.removeAt(open.size - 1)
                // A document with no element at all throws instead of returning an empty manifest.
                XmlPullParser.END_DOCUMENT -> return Manifest(uri, root ?: throw XmlPullParserException("No root element"))
            }
        }
    }
}
