/*
 * Server response holding the per-minute call prices, each with the grade it requires and a
 * selected flag.
 */
package marriage.uphone.com.marriage.bean;

import java.util.List;

import marriage.uphone.com.marriage.base.BaseBean;

//通话价格列表
public class PriceListBean extends BaseBean {

    public List<Data> dataCollection;

    public class Data {
        private int price;//每分钟价格
        private String grade;//需要的等级
        private int isCheck;//1当前选中，0未选中

        public int getPrice() {
            return price;
        }

        public String getGrade() {
            return grade;
        }

        public int getIsCheck() {
            return isCheck;
        }

        /**
         * Lets the picker change the selection locally: 1 marks the chosen price, 0 all others.
         */
        public void setIsCheck(int isCheck) {
            this.isCheck = isCheck;
        }
    }
}
