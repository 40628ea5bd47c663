/*
 * Splits a URL into its path, last path segment and decoded query parameters once, at
 * construction, so endPath and getParam only read stored results.
 */
package app.util4

import app.crashreport.BiltLogger
import app.crashreport.BiltLoggers
import java.io.UnsupportedEncodingException
import java.net.MalformedURLException
import java.net.URL
import java.net.URLDecoder

class UrlParser(url: String) {

    var path: String = ""
    var endPath: String = ""
    var params: Map<String, List<String>> = emptyMap()

    init {
        try {
            path = URL(url).path
            // For path /embed/abc this keeps abc; an empty path leaves endPath empty.
            if (path.isNotEmpty()) endPath = path.substring(path.lastIndexOf("/") + 1)
            // The whole URL is passed, since parseQuery itself drops everything up to the first
            // question mark.
            params = parseQuery(url)
        } catch (e: MalformedURLException) {
            (BiltLoggers.getBiltLogger() as BiltLogger).errorWithCause(e.message + " " + url, e)
        }
    }

    companion object {
        // Maps each query parameter name to its decoded values, in order of appearance
        fun parseQuery(query: String): Map<String, List<String>> {
            return try {
                val queryPairs: MutableMap<String, MutableList<String>> = LinkedHashMap()
                val pairs: List<String> = query.split("\\?".toRegex()).dropLastWhile { it.isEmpty() }
                // Without a question mark there is no query; otherwise only the text between the
                // first and any second one is read.
                if (pairs.size > 1) {
                    for (pair in pairs[1].split("&".toRegex()).dropLastWhile { it.isEmpty() }) {
                        val idx: List<String> = pair.split("=".toRegex()).dropLastWhile { it.isEmpty() }
                        // An empty pair, as from a&&b, is skipped; a= keeps key a with an empty
                        // value.
                        if (idx.isEmpty()) continue
                        val key = URLDecoder.decode(idx[0], "UTF-8")
                        val value: String =
                            if (idx.size > 1) URLDecoder.decode(idx[1], "UTF-8")
                            else ""

                        var values = queryPairs[key]
                        if (values == null) {
                            values = ArrayList()
                            queryPairs[key] = values
                        }
                        values.add(value)
                    }

                }
                queryPairs
            } catch (e: UnsupportedEncodingException) {
                emptyMap()
            } catch (e: IllegalArgumentException) {
                // A malformed percent escape makes decode throw, so one bad pair empties the whole
                // result.
                emptyMap()
            }
        }
    }

    fun getParam(param: String): String? {
        // Returns the first value stored under param, or null for an empty name or a missing or
        // empty list.
        return if (param.isNotEmpty()) if (params[param] != null && !params[param].isNullOrEmpty()) params[param]?.get(0) else null else null
    }
}
