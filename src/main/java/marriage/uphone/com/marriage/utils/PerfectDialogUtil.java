/*
 * Shows a confirm/cancel prompt asking the user to add a photo or a video, and on confirm opens
 * CoverSettingActivity for that media type. showPerfectDialog builds the dialog, picks its message
 * from type and wires the buttons; the confirm handler dismisses the dialog and hands off to
 * intentToCoverSettingActivity.
 */
package marriage.uphone.com.marriage.utils;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.view.activity.CoverSettingActivity;
import marriage.uphone.com.marriage.widget.CustomAlertDialog;

/**
 * 完善资料提示
 */
public class PerfectDialogUtil {
    /**
     *
     * @param activity
     * @param type 0:照片,其他:视频
     */
    public static void showPerfectDialog(final Activity activity, final int type) {
        final CustomAlertDialog customAlertDialog = new CustomAlertDialog(activity, R.layout.layout_operater_dialog);
        customAlertDialog.findViewById(R.id.operator_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customAlertDialog.dismiss();
            }
        });
        ((TextView)customAlertDialog.findViewById(R.id.operator_confirm)).setText(R.string.video_perfect_goto);
        customAlertDialog.findViewById(R.id.operator_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customAlertDialog.dismiss();
                // Collapses type to 0 or 1: 0 passes 0, and any other value (for example 2 or -1)
                // passes 1, so the activity only ever receives these two values.
                if (type == 0) {
                    intentToCoverSettingActivity(activity, 0);
                }else {
                    intentToCoverSettingActivity(activity, 1);
                }
            }
        });
       // The message uses the same split as the confirm handler: 0 gets the photo tip, anything
       // else gets the video tip.
       TextView textView = (TextView) customAlertDialog.findViewById(R.id.operator_content);
        if (type == 0) {
            textView.setText(R.string.perfect_photo_tip);
        }else {
            textView.setText(R.string.perfect_video_tip);
        }


        customAlertDialog.show();
    }


    private static void intentToCoverSettingActivity(Activity activity,int type) {
        Intent intent = new Intent(activity, CoverSettingActivity.class);
        intent.putExtra("dataType", type);
        // The user id is read when the confirm button is tapped, not when the dialog is built.
        intent.putExtra("userId", UserDataUtils.getUserId(activity));
        activity.startActivity(intent);
    }
}
