// Stand-in for Fresco's UriUtil (com.facebook.common.util): only the member this app uses.
package com.facebook.common.util;

public class UriUtil {

    public static final String LOCAL_RESOURCE_SCHEME = "res";
}
