/*
 * Saves call pricing: a price and grade, plus a separate audio price and audio grade. Prices go as
 * decimal text, grades as given.
 */
package marriage.uphone.com.marriage.request;

import marriage.uphone.com.marriage.base.BaseRequest;

public class PriceSettingRequest extends BaseRequest {
    public PriceSettingRequest(int price, int audioPrice, String grade, String audioGrade) {
        getFiledMap().put("price", String.valueOf(price));
        getFiledMap().put("grade", grade);
        getFiledMap().put("audioPrice", String.valueOf(audioPrice));
        getFiledMap().put("audioGrade", audioGrade);
    }
}
