/* Stand-in for the Inceptium host: links of the web app. The setting inceptium.url (or INCEPTIUM_URL) is the
 * app's address, by default http://localhost:8080/. */
package com.inceptium.util;

import com.inceptium.core.classtodb.INDataBase;
import com.inceptium.core.websession.INWebSession;

public class INUrlUtil {

    /**
     * A link with a scheme as it is; any other under the app's address.
     */
    public static String restIncUrl(String url, INWebSession session) {
        return url.contains("://") ? url : INDataBase.setting("inceptium.url", "http://localhost:8080/") + url;
    }
}
