// Stand-in for the COS XML SDK's StringUtils (com.tencent.cos.xml.utils): only the members this app calls.
package com.tencent.cos.xml.utils;

public class StringUtils {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
