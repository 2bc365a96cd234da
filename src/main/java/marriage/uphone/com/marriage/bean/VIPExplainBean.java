/*
 * One VIP privilege line: an icon resource id, a title and its explanation.
 */
package marriage.uphone.com.marriage.bean;

//VIP特权说明
public class VIPExplainBean {

    public int icon;
    public String title;
    public String explain;

    public VIPExplainBean(int icon, String title, String explain) {
        this.icon = icon;
        this.title = title;
        this.explain = explain;
    }
}
