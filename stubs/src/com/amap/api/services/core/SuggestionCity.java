// Stand-in for AMap search's SuggestionCity (com.amap.api.services.core): the app only receives the
// (always empty) list of them.
package com.amap.api.services.core;

public class SuggestionCity {
}
