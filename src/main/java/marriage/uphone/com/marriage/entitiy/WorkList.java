/*
 * List of occupations from the server, each with an id and a name, plus a show flag for the one
 * picked on screen.
 */
package marriage.uphone.com.marriage.entitiy;

import java.util.List;

/**
 * Occupations to pick from; show marks the picked one.
 */
public class WorkList extends BaseEntity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String work_id;
        private String work;
        /**
         * The only mutable field; it belongs to the screen's state, and setShow is how the picked
         * entry is marked or cleared.
         */
        private boolean show;

        public String getWork_id() {
            return work_id;
        }
        public String getWork() {
            return work;
        }
        public boolean getShow() {
            return show;
        }
        public void setShow(boolean show) {
            this.show = show;
        }
    }
}
