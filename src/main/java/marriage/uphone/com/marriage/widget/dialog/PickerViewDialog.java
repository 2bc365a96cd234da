/*
 * Single shared holder that builds and shows date pickers from the com.bigkoo pickerview library.
 * Each show method builds a new TimePickerView with a custom layout and stores it in a field. It
 * then wires the layout's finish and cancel views to that picker, and the chosen date reaches the
 * OnTimeSelectListener passed in. The birthday picker shows year, month and day; the other picks a
 * future date and time.
 */
package marriage.uphone.com.marriage.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

import marriage.uphone.com.marriage.R;

/**
 * 时间选择弹窗
 */
public class PickerViewDialog {
    /**
     * getInstance creates this on first use, and the private constructor keeps other classes from
     * making their own.
     */
    private static PickerViewDialog mSingleton = null;
    /**
     * Replaced on each showBirthdayPickerView call. The layout's click handlers read this field
     * when clicked, so they act on the most recently built birthday picker.
     */
    private TimePickerView pvCustomLunar;
    private TimePickerView pvTime;


    private PickerViewDialog() {
    }

    public static PickerViewDialog getInstance() {
        if (mSingleton == null) {
            synchronized (PickerViewDialog.class) {
                if (mSingleton == null) {
                    mSingleton = new PickerViewDialog();
                }
            }
        }

        return mSingleton;
    }


    /**
     * 显示生日弹窗
     *
     * @param context
     * @param date
     * @param endDate
     * @param listener
     */
    public void showBirthdayPickerView(Context context, Calendar date, Calendar endDate, OnTimeSelectListener listener) {
        //type [真,真,真,假,假,假] 控制年月日时分秒显示与否
        Calendar selectedDate = Calendar.getInstance();

        // The endDate argument is the earliest selectable day and the current moment is the
        // latest, so future birthdays can't be chosen. date is the value shown first.
        pvCustomLunar = new TimePickerBuilder(context, listener)
                .setDate(date)//注：根据情况来确定开始日期
                .setRangDate(endDate, selectedDate)//注：根据情况来确定开始日期
                .setType(new boolean[]{true, true, true, false, false, false})
                .isCenterLabel(false)
                .setDividerColor(Color.RED)
                .setLayoutRes(R.layout.pickerview_custom_lunar, v -> {
                    final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                    final TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);
                    tvFinish.setOnClickListener(v1 -> {
                        // returnData hands the selected date to the listener given to the builder,
                        // then dismiss closes the picker. Cancel only closes, so the listener
                        // isn't called.
                        pvCustomLunar.returnData();
                        pvCustomLunar.dismiss();
                    });
                    ivCancel.setOnClickListener(v12 -> pvCustomLunar.dismiss());
                }).build();
        pvCustomLunar.show();
    }


    /**
     * 显示时间选择器弹窗
     *
     * @param context
     */
    public void showTimePicker(Context context, OnTimeSelectListener listener) {
        //type [真,真,真,真,真,假] 控制年月日时分秒显示与否
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months count from 0, so month 1 is February. The range therefore ends on the
        // first of February two years after the current year, at the current time of day.
        endDate.set(startDate.get(Calendar.YEAR) + 2, 1, 1);//可选时间范围的结束时间
        // The range starts now and so does the initial selection, so past times can't be picked.
        pvTime = new TimePickerBuilder(context, listener)
                .setDate(startDate)//注：根据情况来确定开始日期
                .setRangDate(startDate, endDate)//注：根据情况来确定开始日期
                .setType(new boolean[]{true, true, true, true, true, false})
                .isCenterLabel(false)
                .setDividerColor(Color.RED)
                .setLayoutRes(R.layout.pickerview_custom_lunar, v -> {
                    final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                    final TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);
                    tvFinish.setOnClickListener(v1 -> {
                        pvTime.returnData();
                        pvTime.dismiss();
                    });
                    ivCancel.setOnClickListener(v12 -> pvTime.dismiss());
                }).build();

        pvTime.show();
    }

}
