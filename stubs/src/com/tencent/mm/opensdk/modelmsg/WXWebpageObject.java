// Stand-in for the WeChat OpenSDK's WXWebpageObject (com.tencent.mm.opensdk.modelmsg).
package com.tencent.mm.opensdk.modelmsg;

public class WXWebpageObject {

    public String webpageUrl;
}
