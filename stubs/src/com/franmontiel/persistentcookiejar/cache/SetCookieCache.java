// Stand-in for PersistentCookieJar (com.franmontiel.persistentcookiejar): only the members this app calls.
package com.franmontiel.persistentcookiejar.cache;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Cookie;

/**
 * The cookies in memory: one per name, domain, path and secure flag, a newer one replacing the older.
 */
public class SetCookieCache implements Iterable<Cookie> {

    private final Map<String, Cookie> mCookies = new LinkedHashMap<>();

    public static String key(Cookie cookie) {
        return (cookie.secure() ? "https" : "http") + "://" + cookie.domain() + cookie.path() + "|" + cookie.name();
    }

    public void addAll(Collection<Cookie> cookies) {
        for (Cookie cookie : cookies) {
            mCookies.put(key(cookie), cookie);
        }
    }

    @Override
    public Iterator<Cookie> iterator() {
        return mCookies.values().iterator();
    }
}
