// Stand-in for TimeSelector (org.feezu.liuli.timeselector): only the members this app calls.
package org.feezu.liuli.timeselector;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TimePicker;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * A dialog with a date picker and a 24-hour time picker limited to [start, end] (both
 * "yyyy-MM-dd HH:mm"); OK hands the picked time, in the same format, to the handler.
 */
public class TimeSelector {

    public interface ResultHandler {
        void handle(String time);
    }

    private final SimpleDateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
    private final Context mContext;
    private final ResultHandler mHandler;
    private final Calendar mStart = Calendar.getInstance();
    private final Calendar mEnd = Calendar.getInstance();

    public TimeSelector(Context context, ResultHandler resultHandler, String startDate, String endDate) {
        mContext = context;
        mHandler = resultHandler;
        mStart.setTime(mFormat.parse(startDate, new ParsePosition(0)));
        mEnd.setTime(mFormat.parse(endDate, new ParsePosition(0)));
    }

    /**
     * Builds the picker from Android's own DatePicker and TimePicker inside an AlertDialog,
     * whereas the library shows its own dialog of scrolling wheel pickers.
     */
    public void show() {
        DatePicker datePicker = new DatePicker(mContext);
        datePicker.setMinDate(mStart.getTimeInMillis());
        datePicker.setMaxDate(mEnd.getTimeInMillis());
        datePicker.updateDate(mStart.get(Calendar.YEAR), mStart.get(Calendar.MONTH), mStart.get(Calendar.DAY_OF_MONTH));
        TimePicker timePicker = new TimePicker(mContext);
        timePicker.setIs24HourView(true);
        timePicker.setHour(mStart.get(Calendar.HOUR_OF_DAY));
        timePicker.setMinute(mStart.get(Calendar.MINUTE));
        LinearLayout content = new LinearLayout(mContext);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(datePicker);
        content.addView(timePicker);
        ScrollView scroll = new ScrollView(mContext);
        scroll.addView(content);
        new AlertDialog.Builder(mContext)
                .setView(scroll)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    Calendar picked = Calendar.getInstance();
                    picked.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                            timePicker.getHour(), timePicker.getMinute(), 0);
                    if (picked.before(mStart)) {
                        picked = mStart;
                    } else if (picked.after(mEnd)) {
                        picked = mEnd;
                    }
                    mHandler.handle(mFormat.format(picked.getTime()));
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
