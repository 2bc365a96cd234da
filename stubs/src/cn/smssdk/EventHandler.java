// Stand-in for MobTech SMSSDK's EventHandler (cn.smssdk).
package cn.smssdk;

public abstract class EventHandler {

    public abstract void afterEvent(int event, int result, Object data);
}
