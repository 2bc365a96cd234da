/*
 * Carries a list of treasure badges plus two long totals, totalIncome and totalReg. Each badge has
 * separate image URLs for its finished and unfinished states and a long start and end value.
 */
package marriage.uphone.com.marriage.bean;

import java.io.Serializable;
import java.util.List;

import marriage.uphone.com.marriage.base.BaseBean;

public class MyTreasureBadgeBean extends BaseBean{
    public List<TreasureBadge> dataCollection;
    public long totalIncome;
    public long totalReg;

    public class TreasureBadge implements Serializable {
        public int type;

        public String finishUrl;

        public String unFinishUrl;

        public int finishType;

        public long startValue;

        public long endValue;

        public String name;
        
        public int animation;

        public int id;



    }
}
