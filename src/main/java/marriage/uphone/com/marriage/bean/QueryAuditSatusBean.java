/*
 * Carries one int status code; a missing value reads 0, which is outside the listed codes.
 */
package marriage.uphone.com.marriage.bean;

import marriage.uphone.com.marriage.base.BaseBean;

/**
 * 修改头像时候 检测审核状态
 */
public class QueryAuditSatusBean extends BaseBean{
    public int  dataCollection;//1是不通过，2是通过，3.无数据
}
