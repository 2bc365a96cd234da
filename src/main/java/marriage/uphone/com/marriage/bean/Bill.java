/*
 * Holds one bill record as twelve text fields, with a plain getter and setter for each. An
 * instance can be built three ways: from explicit values, from a LiuShuiBean.MsgBean, or field by
 * field from another Bill. In the second constructor the Bill argument wins when both arguments
 * are given. No value is parsed or checked anywhere, so callers must convert fields such as money
 * themselves.
 */
package marriage.uphone.com.marriage.bean;

//账单信息
public class Bill {
    private String date;
    private String id;
    private String userid;
    private String buserid;
    private String buyid;
    private String state;
    private String flag;
    /**
     * The amount is kept as a String, so it is neither validated nor formatted here, and any
     * arithmetic must parse it first.
     */
    private String money;
    private String content;
    private String paynum;
    private String payname;
    private String delete;

    /**
     * Each argument is stored in the field of the same name, in parameter order; null or empty
     * strings are kept exactly as passed.
     */
    public Bill(String date, String id, String userid, String buserid, String buyid, String state, String flag, String money, String content, String paynum, String payname, String delete) {
        this.date = date;
        this.id = id;
        this.userid = userid;
        this.buserid = buserid;
        this.buyid = buyid;
        this.state = state;
        this.flag = flag;
        this.money = money;
        this.content = content;
        this.paynum = paynum;
        this.payname = payname;
        this.delete = delete;
    }

    /**
     * The source is chosen by the second argument: a non-null bills supplies every field and bill
     * is then ignored, otherwise bill supplies them. When both arguments are null, no branch
     * assigns anything, so all twelve fields stay null.
     */
    public Bill(LiuShuiBean.MsgBean bill, Bill bills) {
        if (bills == null) {
            if (bill != null) {
                // The source's addtime becomes this object's date; every other field maps to the
                // getter of the same name.
                this.date = bill.getAddtime();
                this.id = bill.getId();
                this.userid = bill.getUserid();
                this.buserid = bill.getBuserid();
                this.buyid = bill.getBuyid();
                this.state = bill.getState();
                this.flag = bill.getFlag();
                this.money = bill.getMoney();
                this.content = bill.getContent();
                this.paynum = bill.getPaynum();
                this.payname = bill.getPayname();
                this.delete = bill.getDelete();
            }
        } else {
            // The first four fields are read directly and the rest through getters; both read the
            // same values, because each getter here only returns its field.
            this.date = bills.date;
            this.id = bills.id;
            this.userid = bills.userid;
            this.buserid = bills.buserid;
            this.buyid = bills.getBuyid();
            this.state = bills.getState();
            this.flag = bills.getFlag();
            this.money = bills.getMoney();
            this.content = bills.getContent();
            this.paynum = bills.getPaynum();
            this.payname = bills.getPayname();
            this.delete = bills.getDelete();
        }

    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getBuserid() {
        return buserid;
    }

    public void setBuserid(String buserid) {
        this.buserid = buserid;
    }

    public String getBuyid() {
        return buyid;
    }

    public void setBuyid(String buyid) {
        this.buyid = buyid;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPaynum() {
        return paynum;
    }

    public void setPaynum(String paynum) {
        this.paynum = paynum;
    }

    public String getPayname() {
        return payname;
    }

    public void setPayname(String payname) {
        this.payname = payname;
    }

    public String getDelete() {
        return delete;
    }

    public void setDelete(String delete) {
        this.delete = delete;
    }
}
