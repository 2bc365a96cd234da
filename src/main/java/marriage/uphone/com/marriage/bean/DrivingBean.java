/*
 * Response with an int pointerIndex, a bottom list of NobalMedalContentInfo and a top list of
 * MedalTitleInfo.
 */
package marriage.uphone.com.marriage.bean;

import java.util.ArrayList;

import marriage.uphone.com.marriage.base.BaseBean;

public class DrivingBean extends BaseBean {

    public Data dataCollection;

    public class Data{
        public int pointerIndex;
        public ArrayList<NobalMedalContentInfo> bottomVos;
        public ArrayList<MedalTitleInfo> topVos;
    }

}
