// Stand-in for the app's copy of OkGo 3's HttpParams: a set of request params.
package io.dcloud.H591BDE87.net.model;

import java.util.LinkedHashMap;

public class HttpParams {

    public final LinkedHashMap<String, String> urlParamsMap = new LinkedHashMap<>();
}
