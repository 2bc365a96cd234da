/*
 * Holds a rich text page: data has one content string, on top of what BaseEntity carries.
 */
package marriage.uphone.com.marriage.entitiy;

/**
 * Rich text of an explanation page.
 */
public class UserH5 extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String content;

        public String getContent() {
            return content;
        }
    }
}
