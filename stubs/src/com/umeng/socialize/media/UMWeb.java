// Stand-in for Umeng share's UMWeb (com.umeng.socialize.media): a web page to share; no platform
// is reached, so it keeps nothing.
package com.umeng.socialize.media;

public class UMWeb {

    public UMWeb(String url) {
    }

    public void setTitle(String title) {
    }

    public void setDescription(String description) {
    }

    public void setThumb(UMImage thumb) {
    }
}
