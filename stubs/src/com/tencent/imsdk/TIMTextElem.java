// Stand-in for the Tencent IM SDK v4 API (com.tencent.imsdk): only the members this app calls.
package com.tencent.imsdk;

public class TIMTextElem extends TIMElem {

    private String text;

    public TIMTextElem() {
        super(TIMElemType.Text);
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
