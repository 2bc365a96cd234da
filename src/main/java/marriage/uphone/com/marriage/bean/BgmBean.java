package marriage.uphone.com.marriage.bean;

import java.io.Serializable;

/**
 * Each row pairs a setting code in type with its 0 or 1 state in sw.
 */
public class BgmBean implements Serializable {
    public String content;
    public int sw;//0：开关关闭，1：开关打开
    public int type;//100001：添加背景音乐 100002：背景音乐 100003：铃声 100004：语音接听提示 100005：视频接听提示 100006：允许陌生电话和陌生人消息
    public int orderID;
}
