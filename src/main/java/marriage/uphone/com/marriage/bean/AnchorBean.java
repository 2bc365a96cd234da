/*
 * Response wrapper holding a list of Anchor records, each with an id, a nickname and a portrait.
 * Anchor has a full constructor for building entries by hand and an empty one that leaves every
 * field at its default.
 */
package marriage.uphone.com.marriage.bean;

import java.io.Serializable;
import java.util.List;

import marriage.uphone.com.marriage.base.BaseBean;

public class AnchorBean extends BaseBean implements Serializable {
    public List<Anchor> dataCollection;
    public static class Anchor implements Serializable{
        public int id;
        public String nickName;
        public String portrait;

        public Anchor(int id, String nickName, String portrait) {
            this.id = id;
            this.nickName = nickName;
            this.portrait = portrait;
        }

        public Anchor() {
        }
    }
}
