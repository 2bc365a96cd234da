/*
 * Holder for a medal: coloured and gray image urls, a config id, a name and a selection flag.
 */
package marriage.uphone.com.marriage.bean;

public class MedalTitleInfo {
    public String medalUrl;
    public String medalUrlGray;
    public boolean selected=false;//是否选中，初始化false未选中
    public String configId;//勋章configid
    public String name;
}
