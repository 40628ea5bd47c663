/*
 * Splits a URL string into its last path segment and a map from each query key to its values in
 * order. The constructor runs parse once: the path comes from java.net.URL, and the query comes
 * from splitting the raw string. getParam returns a name's first value. If java.net.URL rejects
 * the string, the error is logged and both defaults stay empty.
 */
package com.galvelio.mobile.utils

import app.crashreport.BiltLoggers
import java.io.UnsupportedEncodingException
import java.net.MalformedURLException
import java.net.URL
import java.net.URLDecoder

class UrlParser {
    private val url: String

    private var path = ""
        get() {
            return field
        }

    var endPath = ""
        private set

    var params: Map<String, List<String>> = emptyMap()

        get() {
            return field
        }

        private set

    constructor(url: String) {
        this.url = url
        this.parse(url)
    }

    private fun getQueryParams(url: String): Map<String, List<String>> {
        val params: MutableMap<String, MutableList<String>> = LinkedHashMap()
        try {
            // Splits drop trailing empty parts
            val matchResult = Regex("\\?").split(url, 0).dropLastWhile { it.isEmpty() }
            if (matchResult.size > 1) {
                // Only the text between the first and second question mark is read, so "p?a=1?b=2"
                // yields just a=1.
                val queryParams = matchResult[1]

                val pairs = Regex("&").split(queryParams, 0).dropLastWhile { it.isEmpty() }
                for (pair in pairs) {
                    val matchResult1 = Regex("=").split(pair, 0).dropLastWhile { it.isEmpty() }
                    // A pair such as "=" splits to nothing and is skipped, and "flag" alone gets
                    // an empty value.
                    if (matchResult1.isEmpty()) continue
                    val key = URLDecoder.decode(matchResult1[0], "UTF-8")
                    val value: String

                    if (matchResult1.size > 1) {
                        value = URLDecoder.decode(matchResult1[1], "UTF-8")
                    } else {
                        value = ""
                    }

                    // Repeated keys collect every value, so "a=1&a=2" maps a to [1, 2].
                    var values = params[key]?.toMutableList()

                    if (values == null) {
                        values = mutableListOf()
                    }

                    values.add(value)
                    params[key] = values
                }
            }

            return params
        } catch (ignored: UnsupportedEncodingException) {
            // A malformed percent escape anywhere discards every parameter, not only its own pair.
            return emptyMap()
        } catch (ignored: IllegalArgumentException) {
            return emptyMap()
        }
    }

    private fun parse(url: String) {
        try {
            val uri = URL(url)
            this.path = uri.getPath()
            if (this.path.length > 0) {
                // Keeps the text after the last slash, so "/shop/items/42" gives "42" and a
                // trailing slash gives an empty string.
                val endPath = this.path.substring(this.path.lastIndexOf("/") + 1)
                this.endPath = endPath
            }

            this.params = this.getQueryParams(url)
        } catch (e: MalformedURLException) {
            BiltLoggers.getBiltLogger().e(e.message + " " + url, e)
        }
    }

    fun getParam(name: String): String? {
        if (name.length > 0 && this.params[name] != null) {
            val values = this.params[name]
            return if (values != null && values.isNotEmpty()) params[name]?.get(0) else null
        } else {
            return null
        }
    }
}
