/*
 * Holds the details of one call order between a calling user and a called user. For each side it
 * keeps a portrait, nickname, show id, grade, grade images and user type, and it adds a price, an
 * order id, a version flag and a heart time. The payload sits in dataCollection as a single Data
 * object. Every field of Data is private and is read or written only through its getter and
 * setter, and none of these checks or converts the value.
 */
package marriage.uphone.com.marriage.bean;

import java.io.Serializable;

import marriage.uphone.com.marriage.base.BaseBean;

/**
 * 订单类
 */
public class OrderBean extends BaseBean implements Serializable{

    public Data dataCollection;

    /**
     * Non-static inner class, so Java code outside OrderBean needs an OrderBean instance to
     * construct one. It implements Serializable, as its outer class does.
     */
    public class Data implements Serializable{

        /**
         * Kept as a String, so checks against the listed versions must compare text such as "2",
         * not ints.
         */
        private String equalsVersion;//支付翻倍版本控制 1：老版本 2：支付翻倍版本 3：全部免费

        private String callingPortrait;//主叫头像

        private String calledPortrait;//被叫头像

        /**
         * Each called* field has a calling* twin for the other party, so a new per-side field
         * needs both.
         */
        private String calledUserShowId;

        private String callingUserShowId;

        /**
         * A String rather than a number, so callers must parse it before arithmetic; for example,
         * "1500" has to become 1500 before it can be compared or summed.
         */
        private String price;//用户当前价格，单位：厘

        private String callingNickName;//主叫昵称

        private String calledNickName;//被叫昵称

        private String orderRedisId;//orderId

        private String callingGrade;//主叫等级

        private String calledGrade;//被叫等级

        private String callingGradeHeadUrl;

        private String calledGradeHeadUrl;

        private String callingGradeUrl;//主叫豪华等级url

        private String calledGradeUrl;//被叫豪华等级url

        /**
         * Stored as text, so a user-type check must compare strings; calledUserType follows the
         * same rule.
         */
        private String callingUserType;//主叫用户类型（是500以上能往平台提现的主播）

        private String calledUserType;//被叫用户类型（是500以上能往平台提现的主播）

        /**
         * The only non-String field: it reads 0 until set, while every String field reads null.
         */
        private long heartTime;//心跳时间

        public String getEqualsVersion() {
            return equalsVersion;
        }

        public void setEqualsVersion(String equalsVersion) {
            this.equalsVersion = equalsVersion;
        }

        public String getCalledUserShowId() {
            return calledUserShowId;
        }

        public void setCalledUserShowId(String calledUserShowId) {
            this.calledUserShowId = calledUserShowId;
        }

        public String getCallingUserShowId() {
            return callingUserShowId;
        }

        public void setCallingUserShowId(String callingUserShowId) {
            this.callingUserShowId = callingUserShowId;
        }

        /**
         * Returns the raw long; no unit conversion happens here.
         */
        public long getHeartTime() {
            return heartTime;
        }

        public void setHeartTime(long heartTime) {
            this.heartTime = heartTime;
        }

        public String getCalledGradeHeadUrl() {
            return calledGradeHeadUrl;
        }

        public void setCalledGradeHeadUrl(String calledGradeHeadUrl) {
            this.calledGradeHeadUrl = calledGradeHeadUrl;
        }

        public String getCallingGradeHeadUrl() {
            return callingGradeHeadUrl;
        }

        public void setCallingGradeHeadUrl(String callingGradeHeadUrl) {
            this.callingGradeHeadUrl = callingGradeHeadUrl;
        }

        public String getOrderRedisId() {
            return orderRedisId;
        }

        public void setOrderRedisId(String orderRedisId) {
            this.orderRedisId = orderRedisId;
        }

        public String getCallingNickName() {
            return callingNickName;
        }

        public void setCallingNickName(String callingNickName) {
            this.callingNickName = callingNickName;
        }

        public String getCallingGradeUrl() {
            return callingGradeUrl;
        }

        public void setCallingGradeUrl(String callingGradeUrl) {
            this.callingGradeUrl = callingGradeUrl;
        }

        public String getCallingPortrait() {
            return callingPortrait;
        }

        public void setCallingPortrait(String callingPortrait) {
            this.callingPortrait = callingPortrait;
        }

        public String getCalledNickName() {
            return calledNickName;
        }

        public void setCalledNickName(String calledNickName) {
            this.calledNickName = calledNickName;
        }

        public String getCalledGradeUrl() {
            return calledGradeUrl;
        }

        public void setCalledGradeUrl(String calledGradeUrl) {
            this.calledGradeUrl = calledGradeUrl;
        }

        public String getCalledPortrait() {
            return calledPortrait;
        }

        public void setCalledPortrait(String calledPortrait) {
            this.calledPortrait = calledPortrait;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getCallingGrade() {
            return callingGrade;
        }

        public void setCallingGrade(String callingGrade) {
            this.callingGrade = callingGrade;
        }

        public String getCalledGrade() {
            return calledGrade;
        }

        public void setCalledGrade(String calledGrade) {
            this.calledGrade = calledGrade;
        }

        public String getCallingUserType() {
            return callingUserType;
        }

        public void setCallingUserType(String callingUserType) {
            this.callingUserType = callingUserType;
        }

        public String getCalledUserType() {
            return calledUserType;
        }

        public void setCalledUserType(String calledUserType) {
            this.calledUserType = calledUserType;
        }
    }
}
