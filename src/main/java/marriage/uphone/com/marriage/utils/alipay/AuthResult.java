/*
 * Parses an authorization answer into its status, result code and auth code; the constructor
 * splits result on "&" and keeps only the result_code and auth_code values, and a null map or
 * missing result leaves them null.
 */
package marriage.uphone.com.marriage.utils.alipay;

import java.util.Map;

/**
 * The map AuthTask.authV2 answers: resultStatus ("9000" done) and result, a query string such as
 * success=true&result_code=200&auth_code=xxx whose values may be wrapped in quotes.
 */
public class AuthResult {

    private final String resultStatus;
    private String resultCode;
    private String authCode;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        resultStatus = rawResult == null ? null : rawResult.get("resultStatus");
        String result = rawResult == null ? null : rawResult.get("result");
        if (result == null) {
            return;
        }
        for (String pair : result.split("&")) {
            int equals = pair.indexOf('=');
            // Pairs without "=" are skipped; the first "=" splits name from value, so a value may
            // itself contain "=".
            if (equals < 0) {
                continue;
            }
            String value = pair.substring(equals + 1);
            // With removeBrackets, "\"200\"" becomes "200"; the length check keeps a lone quote as
            // it is.
            if (removeBrackets && value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                value = value.substring(1, value.length() - 1);
            }
            String name = pair.substring(0, equals);
            if ("result_code".equals(name)) {
                resultCode = value;
            } else if ("auth_code".equals(name)) {
                authCode = value;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}
