/*
 * A LitePal model, since it extends DataSupport, for one stored record. The record holds ids, a
 * grade, a meeting time, coordinates kept as strings, address parts, content and a did key. The
 * constructor fills ten fields, and the rest keep their defaults until a setter runs. The static
 * fandDid reads back a stored row by its did value. toString prints every field, which makes
 * records easy to inspect in logs.
 */
package marriage.uphone.com.marriage.db;

import java.util.List;

import org.litepal.crud.DataSupport;

public class StudentInfo extends DataSupport {
    private String flag;
    private String addtime;
    /**
     * The only numeric field; every other field is a String, including the coordinates below.
     */
    private int id;
    private String buserid;
    private String grade;
    private String meet_time;
    private String latitude;//纬度
    private String longitude;//经度
    /**
     * These four address parts and content start as empty strings, not null. The constructor never
     * sets them, so a new object reads them as empty until a setter is called.
     */
    private String yprovince = "";
    private String ycity = "";
    private String yarea = "";
    private String yaddress = "";
    private String content = "";
    /**
     * flags has no initializer and is not a constructor parameter, so it stays null until setFlags
     * is called. It is a separate field from flag.
     */
    private String flags;
    private String userid;
    private String did;

    /**
     * Sets ten of the sixteen fields; flags stays null and the address parts and content keep
     * their empty-string defaults.
     */
    public StudentInfo(String flag, String addtime, int id, String buserid, String grade, String meet_time, String latitude, String longitude, String userid, String did) {
        this.flag = flag;
        this.addtime = addtime;
        this.id = id;
        this.buserid = buserid;
        this.grade = grade;
        this.meet_time = meet_time;
        this.latitude = latitude;
        this.longitude = longitude;
        this.userid = userid;
        this.did = did;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getFlags() {
        return flags;
    }

    public void setFlags(String flags) {
        this.flags = flags;
    }

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    /**
     * Runs a LitePal query for rows whose did column equals the argument and returns the first
     * element of the result. No order is requested, so when several rows share a did, the one
     * returned depends on the order the query yields.
     */
    public static StudentInfo fandDid(String did){
        List<StudentInfo> newsList = DataSupport.where("did = ?", did).find(StudentInfo.class);
        // Checks for a null list and an empty list, so get(0) runs only when at least one row
        // matched; otherwise the caller receives null.
        if (newsList==null||newsList.size()==0)return null;
        return newsList.get(0);

    }
    public String getYprovince() {
        return yprovince;
    }

    public void setYprovince(String yprovince) {
        this.yprovince = yprovince;
    }

    public String getYcity() {
        return ycity;
    }

    public void setYcity(String ycity) {
        this.ycity = ycity;
    }

    public String getYarea() {
        return yarea;
    }

    public void setYarea(String yarea) {
        this.yarea = yarea;
    }

    public String getYaddress() {
        return yaddress;
    }

    public void setYaddress(String yaddress) {
        this.yaddress = yaddress;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getMeet_time() {
        return meet_time;
    }

    public void setMeet_time(String meet_time) {
        this.meet_time = meet_time;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getBuserid() {
        return buserid;
    }

    public void setBuserid(String buserid) {
        this.buserid = buserid;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Override
    public String toString() {
        // Prints all sixteen fields in declaration order. String values are wrapped in single
        // quotes, id is printed bare, and null fields appear as the text null.
        return "StudentInfo{" +
                "flag='" + flag + '\'' +
                ", addtime='" + addtime + '\'' +
                ", id=" + id +
                ", buserid='" + buserid + '\'' +
                ", grade='" + grade + '\'' +
                ", meet_time='" + meet_time + '\'' +
                ", latitude='" + latitude + '\'' +
                ", longitude='" + longitude + '\'' +
                ", yprovince='" + yprovince + '\'' +
                ", ycity='" + ycity + '\'' +
                ", yarea='" + yarea + '\'' +
                ", yaddress='" + yaddress + '\'' +
                ", content='" + content + '\'' +
                ", flags='" + flags + '\'' +
                ", userid='" + userid + '\'' +
                ", did='" + did + '\'' +
                '}';
    }
}
