/*
 * Parses an XML string with a non-namespace pull parser and collects the first attribute value of
 * every "suggestion" start tag, in document order. Any exception during parsing is printed and the
 * items gathered so far are returned, so bad input yields a partial or empty list.
 */
package org.vd.dragon.search

import java.io.ByteArrayInputStream
import java.io.InputStream

import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserFactory

object XmlUtil {
    fun parse(res: String): List<String> {
        val list = mutableListOf<String>()

        try {
            val ins: InputStream = ByteArrayInputStream(res.toByteArray())
            val factory = XmlPullParserFactory.newInstance()
            val xmlPullParser = factory.newPullParser()

            xmlPullParser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false)
            xmlPullParser.setInput(ins, null)

            // Moves to the root start tag; input that does not begin with a tag throws and returns
            // an empty list.
            xmlPullParser.nextTag()
            while (xmlPullParser.eventType != XmlPullParser.END_DOCUMENT) {
                val tagName = xmlPullParser.name
                if (xmlPullParser.eventType == XmlPullParser.START_TAG && tagName == "suggestion") {
                    // Takes the first attribute whatever its name; a null value makes the !!
                    // throw, ending the parse with what was already collected.
                    val attr = xmlPullParser.getAttributeValue(0)
                    list.add(attr!!)
                    // The extra advance skips the event right after a suggestion start tag before
                    // the loop's own next.
                    xmlPullParser.next()
                }
                xmlPullParser.next()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return list
    }
}
