/*
 * Feature switches held as ten int flags, where 1 means on and 0 means off. Every flag starts at
 * 1, so an instance made by the default constructor has every feature enabled until a value is
 * set.
 */
package marriage.uphone.com.marriage.bean;

public class FunctionBean {
    public int isVideo=1;// //是否需要视频解析(int整型）1：需要；0：不需要
    public int isVoice=1;//是否需要语音解析(int整型）1：需要；0：不需要
    public int isIm=1;//是否需要开通私聊业务(int整型）1：需要；0：不需要
    public int isVod=1;//是否需要VOD小视频(int整型）1：需要；0：不需要
    public int isAudit=1;//是否需要视频审核(int整型）1：需要；0：不需要
    public int isDriver=1;//是否需要用户自行通过广告找司机(int整型）1：需要；0：不需要
    public int isRegalRank=1;//是否有土豪排行榜(int整型）1：需要；0：不需要
    public int isSweetRank=1;//是否有甜心排行榜(int整型）1：需要；0：不需要
    public int isCharmRank=1;//是否有魅力排行榜(int整型）1：需要；0：不需要
    public int isRank=1;//是否有排行榜(int整型）1：需要；0：不需要
}
