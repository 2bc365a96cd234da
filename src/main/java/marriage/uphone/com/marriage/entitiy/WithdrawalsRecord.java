/*
 * Read-only model of one page of withdrawal records, reached through data.list. It has no setters,
 * and CashWithdrawalModelIml.myWithdraw passes this class to ModelCallback for the record-list
 * response.
 */
package marriage.uphone.com.marriage.entitiy;

import java.util.List;

/**
 * A page of withdrawals.
 */
public class WithdrawalsRecord {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            /**
             * Id of one withdrawal, the value CashWithdrawalModelIml.withdrawInfo sends as
             * withdraw_id to load its details.
             */
            private int withdraw_id;
            private String title;
            private String status;

            public int getWithdraw_id() {
                return withdraw_id;
            }
            public String getTitle() {
                return title;
            }
            public String getStatus() {
                return status;
            }
        }
    }
}
