/* Stand-in for the Inceptium host: the parameters of a request. */
package com.inceptium.core.httpparameter;

import java.io.UnsupportedEncodingException;
import java.util.Map;

public class INHttpRequestParams {

    private final Map<String, String> params;

    public INHttpRequestParams(Map<String, String> params) {
        this.params = params;
    }

    /**
     * The value of the parameter, or "" when it is absent.
     */
    public String getNoNullParamValue(String name) throws UnsupportedEncodingException {
        return params.getOrDefault(name, "");
    }
}
