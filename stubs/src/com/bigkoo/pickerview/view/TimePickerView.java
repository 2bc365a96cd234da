// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview): only the members this app calls.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TimePicker;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * A dialog with the app's custom layout (its buttons call returnData / dismiss) above a date
 * picker, and a 24-hour time picker when hours are picked. The choice is kept inside the range.
 */
public class TimePickerView {

    private final OnTimeSelectListener mListener;
    private final Calendar mStart;
    private final Calendar mEnd;
    private final Dialog mDialog;
    private final LinearLayout mContent;
    private final DatePicker mDatePicker;
    private final TimePicker mTimePicker;

    public TimePickerView(Context context, OnTimeSelectListener listener, Calendar date, Calendar start,
                          Calendar end, boolean[] type, int layoutRes, CustomListener customListener) {
        mListener = listener;
        mStart = start;
        mEnd = end;
        Calendar initial = date != null ? date : Calendar.getInstance();
        mContent = new LinearLayout(context);
        mContent.setOrientation(LinearLayout.VERTICAL);
        if (layoutRes != 0) {
            View custom = LayoutInflater.from(context).inflate(layoutRes, mContent, false);
            mContent.addView(custom);
            if (customListener != null) {
                customListener.customLayout(custom);
            }
        }
        mDatePicker = new DatePicker(context);
        if (start != null) {
            mDatePicker.setMinDate(start.getTimeInMillis());
        }
        if (end != null) {
            mDatePicker.setMaxDate(end.getTimeInMillis());
        }
        mDatePicker.updateDate(initial.get(Calendar.YEAR), initial.get(Calendar.MONTH), initial.get(Calendar.DAY_OF_MONTH));
        mContent.addView(mDatePicker);
        if (type[3]) {
            mTimePicker = new TimePicker(context);
            mTimePicker.setIs24HourView(true);
            mTimePicker.setHour(initial.get(Calendar.HOUR_OF_DAY));
            mTimePicker.setMinute(initial.get(Calendar.MINUTE));
            mContent.addView(mTimePicker);
        } else {
            mTimePicker = null;
        }
        ScrollView scroll = new ScrollView(context);
        scroll.addView(mContent);
        mDialog = new Dialog(context);
        mDialog.setContentView(scroll);
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    /** Hands the picked date and time to the listener. */
    public void returnData() {
        Calendar picked = Calendar.getInstance();
        // Only type[3] adds a time picker, which always brings minutes, and seconds are always 0,
        // whatever type[4] and type[5] say; the library gives each field its own wheel.
        picked.set(mDatePicker.getYear(), mDatePicker.getMonth(), mDatePicker.getDayOfMonth(),
                mTimePicker == null ? 0 : mTimePicker.getHour(), mTimePicker == null ? 0 : mTimePicker.getMinute(), 0);
        picked.set(Calendar.MILLISECOND, 0);
        if (mStart != null && picked.before(mStart)) {
            picked.setTimeInMillis(mStart.getTimeInMillis());
        } else if (mEnd != null && picked.after(mEnd)) {
            picked.setTimeInMillis(mEnd.getTimeInMillis());
        }
        mListener.onTimeSelect(picked.getTime(), mContent);
    }
}
