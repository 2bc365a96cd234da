/*
 * Describes one list item: a label, a resource id, a click tag and a red-dot flag.
 */
package marriage.uphone.com.marriage.bean;

public class PersonalItemBean {

    private String name;

    private int resId;

    private int clickTag;

    /**
     * Public with no accessor, unlike the other fields, so it is read and written directly.
     */
    public boolean ifRedDot = false;

    /**
     * Leaves ifRedDot at its default of false.
     */
    public PersonalItemBean(String name, int resId, int clickTag) {
        this.name = name;
        this.resId = resId;
        this.clickTag = clickTag;

    }

    /**
     * The argument order differs from the three-argument constructor: here clickTag comes first
     * and the name second.
     */
    public PersonalItemBean(int clickTag, String itemName, int resId, boolean ifRedDot){
        this.clickTag = clickTag;
        this.name=itemName;
        this.resId = resId;
        this.ifRedDot = ifRedDot;

    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public int getClickTag() {
        return clickTag;
    }

    public void setClickTag(int clickTag) {
        this.clickTag = clickTag;
    }
}
