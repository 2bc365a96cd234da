/*
 * Builds form fields for a VIP state lookup: channel and a device number read through the
 * application context, plus userId when the two-argument constructor is used.
 */
package marriage.uphone.com.marriage.request;

import marriage.uphone.com.marriage.app.MyApplication;
import marriage.uphone.com.marriage.base.BaseRequest;
import marriage.uphone.com.marriage.utils.DeviceUtil;

public class VIPStateRequest extends BaseRequest {

    public VIPStateRequest(String channel,int userId) {
        getFiledMap().put("userId", "" + userId);
        // Concatenating with "" turns a null channel into the string "null" instead of a null
        // value.
        getFiledMap().put("channel", "" + channel);
        getFiledMap().put("deviceNo", "" + DeviceUtil.getDeviceId(MyApplication .getContext()));
    }

    public VIPStateRequest(String channel) {
        getFiledMap().put("channel", "" + channel);
        getFiledMap().put("deviceNo", "" + DeviceUtil.getDeviceId(MyApplication .getContext()));
    }
}
