package marriage.uphone.com.marriage.bean;

import java.io.Serializable;
import java.util.List;

import marriage.uphone.com.marriage.base.BaseBean;

//实体类：标签封面列表
public class LabelListBean extends BaseBean implements Serializable {
    //业务数据
    /*   1)	status	状态(-3，提交了申请/-2，已被拒绝/-1，还没有申请/0，审核不通过/1，已审核)（String字符串）
    2)	labelIconUrl 标签封面图片地址（String字符串）
    3)	id	标签id(整型）*/

    public List<LabelBean> dataCollection;
}
