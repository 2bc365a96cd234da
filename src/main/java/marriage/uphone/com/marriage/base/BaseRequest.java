/*
 * Collects the parts of one outgoing call: a query map, a form map, filedMap, a JSON body string
 * and an item index. The maps are created empty once and handed out by reference, so callers fill
 * them through the getters; there are no setters for them.
 */
package marriage.uphone.com.marriage.base;

import java.util.HashMap;

public class BaseRequest {
    private HashMap<String, String> query;
    private HashMap<String, String> form;
    private HashMap<String, String> filedMap;
    private String jsonBody;
    private int itemIndex;

    public BaseRequest() {
        this.query = new HashMap<>();
        this.form = new HashMap<>();
        this.filedMap = new HashMap<>();
        jsonBody = "";
        itemIndex = -1;
    }

    public int getItemIndex() {
        return itemIndex;
    }

    public void setItemIndex(int itemIndex) {
        this.itemIndex = itemIndex;
    }

    public HashMap<String, String> getQueryMap() {
        return query;
    }

    public HashMap<String, String> getFormMap() {
        return form;
    }

    public HashMap<String, String> getFiledMap() {
        return filedMap;
    }

    public String getJsonBody() {
        return jsonBody;
    }

    public void setJsonBody(String jsonBody) {
        this.jsonBody = jsonBody;
    }
}
