/*
 * Response listing gift entries. Each Data entry can turn itself into a JSONObject with toJson,
 * keyed by the GIFT_ constants on the outer class. Code that reads that JSON back should use the
 * same constants.
 */
package marriage.uphone.com.marriage.bean;

import java.io.Serializable;
import java.util.List;

import marriage.uphone.com.marriage.base.BaseBean;

import org.json.JSONException;
import org.json.JSONObject;

public class EnjoyBean extends BaseBean {
    public List<Data> dataCollection;
    /**
     * Static nested class, so entries can be created without an outer EnjoyBean.
     */
    public static class Data implements Serializable{
        public int actionCode;//礼物动画类型
        public int id;
        public int money;
        public String pictureName;
        public String pictureUrl;
        public String smallPictureUrl;
        public String svgFileUrl;
        public int totalFee;//总金额
        public int sellerIncome;//卖家收入
        public int buyerMoney;//买家支付金额
        public int minGrade;//最小等级
        public int type;//类型(100000:一般礼物、100001:动画礼物100002:VIP)

        /**
         * Writes ten fields and leaves out minGrade and type. A null string field adds no key,
         * because put with a null value removes the mapping.
         */
        public JSONObject toJson(){
            JSONObject jsonObject=new JSONObject();
            try {
                jsonObject.put(GIFT_ACTION_CODE,actionCode);
                jsonObject.put(GIFT_ID,id);
                jsonObject.put(GIFT_MONEY,money);
                // Four keys differ from their field names: pictureName goes out as picName,
                // pictureUrl as picUrl, smallPictureUrl as picSmallUrl and svgFileUrl as svga.
                jsonObject.put(GIFT_PIC_NAME,pictureName);
                jsonObject.put(GIFT_PIC_URL,pictureUrl);
                jsonObject.put(GIFT_PIC_SMALL_URL,smallPictureUrl);
                jsonObject.put(GIFT_TOTAL_FEE,totalFee);
                jsonObject.put(GIFT_SELLER_INCOME,sellerIncome);
                jsonObject.put(GIFT_BUYER_MONEY,buyerMoney);
                jsonObject.put(GIFT_SVGA,svgFileUrl);
            } catch (JSONException e) {
                // On failure the trace is printed and the partly filled object is still returned.
                e.printStackTrace();
            }
            return jsonObject;
        }
    }

    public static final String GIFT_ACTION_CODE="actionCode";
    public static final String GIFT_ID="id";
    public static final String GIFT_MONEY="money";
    public static final String GIFT_PIC_NAME="picName";
    public static final String GIFT_PIC_URL="picUrl";
    public static final String GIFT_PIC_SMALL_URL="picSmallUrl";
    public static final String GIFT_TOTAL_FEE="totalFee";
    public static final String GIFT_SELLER_INCOME="sellerIncome";
    public static final String GIFT_BUYER_MONEY="buyerMoney";
    public static final String GIFT_SVGA="svga";
}
