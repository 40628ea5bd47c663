/*
 * Contract for clearing, copying and replacing a string-to-string logging context map.
 */
package app.logging;

import java.util.Map;

public interface MdcAdapter {
    void clear();

    Map<String, String> getCopyOfContextMap();

    void setContextMap(Map<String, String> map);
}
