package marriage.uphone.com.marriage.utils.alipay;

import java.util.Map;

/**
 * The map PayTask.payV2 answers: resultStatus ("9000" paid), result (the signed JSON) and memo.
 */
public class PayResult {

    private final String resultStatus;
    private final String result;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult == null ? null : rawResult.get("resultStatus");
        result = rawResult == null ? null : rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
