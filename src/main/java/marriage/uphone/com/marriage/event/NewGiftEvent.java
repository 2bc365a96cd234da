/*
 * Pairs an EnjoyBean.Data item with a nickname; both are held by reference, returned as stored,
 * and can be replaced through the setters after construction, so a receiver sees the latest
 * assignment.
 */
package marriage.uphone.com.marriage.event;

import marriage.uphone.com.marriage.bean.EnjoyBean;

public class NewGiftEvent {

    private EnjoyBean.Data bean;
    private String nickName;

    public NewGiftEvent(EnjoyBean.Data bean, String nickName) {
        this.bean = bean;
        this.nickName = nickName;
    }

    public EnjoyBean.Data getBean() {
        return bean;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName){
        this.nickName = nickName;
    }

    public void setBean(EnjoyBean.Data bean){
        this.bean = bean;
    }
}
