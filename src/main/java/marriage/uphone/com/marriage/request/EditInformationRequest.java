/*
 * Edits one profile attribute per request: types 1 to 4, matching the TYPE_ constants, choose
 * whether value is stored as nickName, intro, sex or birthday.
 */
package marriage.uphone.com.marriage.request;

import marriage.uphone.com.marriage.base.BaseRequest;

public class EditInformationRequest extends BaseRequest {

    public static int TYPE_NICKNAME = 1;
    public static int TYPE_INTRODUCE = 2;
    public static int TYPE_SEX = 3;
    public static int TYPE_AGE = 4;
    private int type = 0;

    /**
     * 上传用户信息 昵称 介绍 年龄 性别
     *
     * @param type  value值对应
     * @param value 值
     */

    public EditInformationRequest(int type, String value) {
        // Any other type writes no value, yet type and key are still sent.
        switch (type) {
            case 1:
                getFiledMap().put("nickName", value);
                break;
            case 2:
                getFiledMap().put("intro", value);
                break;
            case 3:
                getFiledMap().put("sex", value);
                break;
            case 4:
                getFiledMap().put("birthday", value);
                break;
        }
        getFiledMap().put("type", type + "");
        // Key repeats the type number, so type 4 sends key "4" beside birthday.
        getFiledMap().put("key", type + "");

    }
}
