// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh): only the members this app calls.
package com.scwang.smartrefresh.layout.api;

/**
 * The layout handed to the listeners; the app calls nothing on it.
 */
public interface RefreshLayout {
}
