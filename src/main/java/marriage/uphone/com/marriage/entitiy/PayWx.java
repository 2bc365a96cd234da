/*
 * Holds the WeChat Pay values of a purchase, nested as data, then result, then seven values read
 * through getters.
 */
package marriage.uphone.com.marriage.entitiy;

import com.google.gson.annotations.SerializedName;

/**
 * WeChat Pay parameters of a purchase.
 */
public class PayWx {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private ResultBean result;

        public ResultBean getResult() {
            return result;
        }

        public static class ResultBean {
            private String appid;
            private String partnerid;
            private String prepayid;
            /**
             * package is a Java keyword and can't be a field name, so Gson maps the JSON key
             * package onto packageX.
             */
            @SerializedName("package")
            private String packageX;
            private String noncestr;
            /**
             * timestamp is a long while the other values are text, so code that needs it as a
             * string must convert it.
             */
            private long timestamp;
            private String sign;

            public String getAppid() {
                return appid;
            }
            public String getPartnerid() {
                return partnerid;
            }
            public String getPrepayid() {
                return prepayid;
            }
            public String getPackageX() {
                return packageX;
            }
            public String getNoncestr() {
                return noncestr;
            }
            public long getTimestamp() {
                return timestamp;
            }
            public String getSign() {
                return sign;
            }
        }
    }
}
