package marriage.uphone.com.marriage.request;

import java.util.Random;

import marriage.uphone.com.marriage.base.BaseRequest;
import marriage.uphone.com.marriage.utils.MD5;

public class PolicyRequest extends BaseRequest {

    public PolicyRequest() {
        Random rand = new Random();

        int ran = rand.nextInt(1000);
        // The key is the MD5 of the random flag followed by a shared salt
        String orginal = ran + "POLICY_SALT_PLACEHOLDER";
        getFiledMap().put("flag", "" + ran);
        getFiledMap().put("key", MD5.encryption(orginal));
    }
}
