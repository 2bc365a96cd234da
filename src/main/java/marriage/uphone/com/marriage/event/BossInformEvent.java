/*
 * Pairs an integer reason code with an org.json payload; the BOSS_TYPE constants give the codes 1
 * to 20 names for call and chat situations. Nothing ties the type field to those constants, so
 * either constructor or setType accepts any int. Receivers read the code through getType and the
 * payload through getJsonObject, both returned as stored.
 */
package marriage.uphone.com.marriage.event;

import org.json.JSONObject;

public class BossInformEvent {

    /**
     * 男 视频异常退出 男钱不够
     */
    public static final int BOSS_TYPE_1 = 1;
    /**
     * 男 发送语音 视频通话中，文字通话中，语音通话中接收到文字消息
     */
    public static final int BOSS_TYPE_2 = 2;

    /**
     * 关闭语音，对方发回消息
     */
    public static final int BOSS_TYPE_3 = 3;
    /**
     * 对方挂断
     */
    public static final int BOSS_TYPE_4 = 4;
    /**
     * 未接通误点
     */
    public static final int BOSS_TYPE_5 = 5;
    /**
     * 网络错误
     */
    public static final int BOSS_TYPE_6 = 6;
    /**
     * 查询用户钱不够
     */
    public static final int BOSS_TYPE_7 = 7;
    /**
     * 对方暂离
     */
    public static final int BOSS_TYPE_8 = 8;
    /**
     * 正常挂断
     */
    public static final int BOSS_TYPE_9 = 9;
    /**
     * 未接通，对方正忙
     */
    public static final int BOSS_TYPE_10 = 10;

    /**
     * (初级) 发起方视频误点挂断
     */
    public static final int BOSS_TYPE_11 = 11;
    /**
     * 对方视频刚打过来时，自己正在呼出(拒绝接听)
     */
    public static final int BOSS_TYPE_12 = 12;
    /**
     * 自己正在呼叫( 自己尚未接听) 挂断对方会话
     */
    public static final int BOSS_TYPE_13 = 13;
    /**
     * 自己正在呼叫( 自己尚未接听) 发送文字
     */
    public static final int BOSS_TYPE_14 = 14;
    /**
     * 其他设备接听
     */
    public static final int BOSS_TYPE_15 = 15;
    /**
     * 无应答
     */
    public static final int BOSS_TYPE_16 = 16;
    /**
     * 通话异常(mCallType -1)
     */
    public static final int BOSS_TYPE_17 = 17;
    /**
     * 锁屏错过来电(买赠币返回)
     */
    public static final int BOSS_TYPE_18 = 18;
    /**
     * 视频请求超时(60秒)
     */
    public static final int BOSS_TYPE_19 = 19;
    /**
     * 视频进行中聊天,语音进行中挂断
     */
    public static final int BOSS_TYPE_20 = 20;
    /**
     * Stays at the int default 0, which no BOSS_TYPE constant uses, when the single-argument
     * constructor is used and setType is never called.
     */
    private int type;
    /**
     * Held by reference and may be null, since neither constructor checks it.
     */
    private JSONObject jsonObject;

    public BossInformEvent(int type,JSONObject jsonObject) {
        this.type=type;
        this.jsonObject = jsonObject;
    }

    /**
     * Leaves type at 0, so a receiver comparing getType against the BOSS_TYPE constants matches
     * none of them unless setType is called afterwards.
     */
    public BossInformEvent(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public JSONObject getJsonObject() {
        return jsonObject;
    }

    public void setJsonObject(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }
}
