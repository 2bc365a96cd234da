/*
 * Shows a title-less dialog offering three options. Tapping an option reports a fixed numeric code
 * and the option's on-screen text to a registered Callback, then closes the dialog. onCreate
 * inflates the layout, binds the four views in init, and only then attaches click handlers,
 * because setListener needs the views to exist. The close icon dismisses without notifying anyone.
 */
package marriage.uphone.com.marriage.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import marriage.uphone.com.marriage.R;

public class RelievingPairingDialog extends Dialog {

    /**
     * Receives the chosen option: type is 1, 2 or 3, and message is the text currently shown on
     * that option's view.
     */
    public interface Callback {
       void callback(int type, String message);
    }

    private Callback callback;

    public RelievingPairingDialog(Context context) {
        super(context);
    }

    public RelievingPairingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected RelievingPairingDialog(Context context, boolean cancelable, OnCancelListener
            cancelListener) {
        super(context, cancelable, cancelListener);
    }

    private ImageView mIvCha;
    private TextView mTvNoSpeech;
    private TextView mTvFalsificationInformation;
    private TextView mTvNoWantDisclose;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_layout_relieving_pairing);
        // Replaces the default dialog window background with a transparent one, so only the
        // inflated layout is visible.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        init();
        setListener();
    }

    private void init(){
        mIvCha = (ImageView) findViewById(R.id.id_iv_cha);
        mTvNoSpeech = (TextView) findViewById(R.id.id_tv_no_speech);
        mTvFalsificationInformation = (TextView) findViewById(R.id.id_tv_falsification_information);
        mTvNoWantDisclose = (TextView) findViewById(R.id.id_tv_no_want_disclose);
    }

    private void setListener(){
        mIvCha.setOnClickListener(view -> {
            dismiss();
        });
        mTvNoSpeech.setOnClickListener(view -> {
            // The callback is read at click time, so setCallback may be called before or after the
            // dialog is shown. With no callback set, the option only dismisses.
            if (callback != null){
                callback.callback(1,mTvNoSpeech.getText().toString());
            }
            dismiss();
        });
        mTvFalsificationInformation.setOnClickListener(view -> {
            if (callback != null){
                callback.callback(2,mTvFalsificationInformation.getText().toString());
            }
            dismiss();
        });
        mTvNoWantDisclose.setOnClickListener(view -> {
            if (callback != null){
                callback.callback(3,mTvNoWantDisclose.getText().toString());
            }
            dismiss();
        });
    }

    public void setCallback(Callback callback){
        this.callback = callback;
    }
}
