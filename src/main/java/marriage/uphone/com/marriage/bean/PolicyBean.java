/*
 * Holds one Data object with four string fields, Step, AccessKeyId, AccessKeySecret and
 * SecurityToken, each behind a getter and a setter.
 */
package marriage.uphone.com.marriage.bean;

import marriage.uphone.com.marriage.base.BaseBean;

public class PolicyBean extends BaseBean {
    public Data dataCollection;

    /**
     * Non-static inner class, so outside code needs a PolicyBean instance to construct it.
     */
    public class Data{
        private String Step;
        private String AccessKeyId;
        private String  AccessKeySecret;
        private String  SecurityToken;

        public String getSecurityToken() {
            return SecurityToken;
        }

        /**
         * The field names start with a capital letter, so the lower-case parameter does not shadow
         * them and the setters can assign without this.
         */
        public void setSecurityToken(String securityToken) {
            SecurityToken = securityToken;
        }


        public String getStep() {
            return Step;
        }

        public void setStep(String step) {
            Step = step;
        }

        public String getAccessKeyId() {
            return AccessKeyId;
        }

        public void setAccessKeyId(String accessKeyId) {
            AccessKeyId = accessKeyId;
        }

        public String getAccessKeySecret() {
            return AccessKeySecret;
        }

        public void setAccessKeySecret(String accessKeySecret) {
            AccessKeySecret = accessKeySecret;
        }
    }
}
