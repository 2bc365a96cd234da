/*
 * Wraps one post id as a String so it can be passed as a single object.
 */
package marriage.uphone.com.marriage.bus;

public class HomePageBus {

    /**
     * 帖子的id
     */
    private String dating_id;

    public HomePageBus(String dating_id) {
        this.dating_id = dating_id;
    }

    public String getDating_id() {
        return dating_id;
    }

    public void setDating_id(String dating_id) {
        this.dating_id = dating_id;
    }
}
