/*
 * Lets the user pick a year, month and day on three side-by-side wheels, with one Calendar holding
 * the chosen date. Each wheel's change handler writes its value into that Calendar, clamps the day
 * to the month's length, reports the date to the listener and pushes the corrected values back to
 * the wheels. The getters read only the Calendar, while the setters only move wheels and leave the
 * update to the handlers.
 */
package marriage.uphone.com.marriage.widget.wheel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.Calendar;

public class MyDatePicker extends LinearLayout {

    // 接口:当日期被改变时触发
    public interface OnChangeListener {
        public void onChange(int year, int month, int day, int dayOfWeek);
    }

    /**
     * Every wheel handler calls this without a null check, so it must be set before any wheel
     * moves, including the moves made on the first measure.
     */
    private OnChangeListener onChangeListener;

    public void setOnChangeListener(OnChangeListener onChangeListener) {
        this.onChangeListener = onChangeListener;
    }

    // 子View: 年、 月、 日
    private WheelView years;
    private WheelView months;
    private WheelView days;

    // 日历对象
    private Calendar calendar = Calendar.getInstance();

    // 是否已设置初始日期
    private boolean dateInitialized = false;

    public MyDatePicker(Context context) {
        super(context);
        init(context);
    }

    public MyDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {

        // 初始化年份WheelView
        this.years = new WheelView(context);
        // Weight 1 on all three wheels splits the spare width equally between them.
        LayoutParams layoutParams_years = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams_years.weight = 1;
        years.setLayoutParams(layoutParams_years);

        // 初始化月份WheelView
        this.months = new WheelView(context);
        LayoutParams layoutParams_months = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams_months.weight = 1;
        months.setLayoutParams(layoutParams_months);

        // 初始化日期WheelView
        this.days = new WheelView(context);
        LayoutParams layoutParams_days = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams_days.weight = 1;
        days.setLayoutParams(layoutParams_days);

        // 年份的设置: 从1950年到当前年份减18年
        int curYear = getYear()-18;
        NumericWheelAdapter numericWheelAdapter_years = new NumericWheelAdapter(1950, curYear);
        years.setAdapter(numericWheelAdapter_years);
        years.setLabel("年");

        // 月份的设置
        NumericWheelAdapter numericWheelAdapter_months = new NumericWheelAdapter(1, 12, "%02d");
        months.setAdapter(numericWheelAdapter_months);
        months.setLabel("月");
        months.setCyclic(true);

        // 日期的设置
        int curMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        NumericWheelAdapter numericWheelAdapter_days = new NumericWheelAdapter(1, curMonth, "%02d");
        days.setAdapter(numericWheelAdapter_days);
        days.setLabel("日");
        days.setCyclic(true);

        // 添加事件监听
        this.years.addChangingListener(onYearsChangedListener);
        this.months.addChangingListener(onMonthsChangedListener);
        this.days.addChangingListener(onDaysChangedListener);

        // 添加到容器中
        this.addView(years);
        this.addView(months);
        this.addView(days);
    }

    // 年份改变时候的事件监听
    private OnWheelChangedListener onYearsChangedListener = new OnWheelChangedListener() {
        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            // Setting the date to 1 before the year changes stops Calendar from rolling an
            // overlong day into the next month; the saved day is then clamped, so 29 February
            // moved to a non-leap year becomes 28 February.
            int day = getDay();
            calendar.set(Calendar.DATE, 1);
            calendar.set(Calendar.YEAR, 1950 + newValue);
            calendar.set(Calendar.DATE, Math.min(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));

            // 日期回调
            onChangeListener.onChange(getYear(), getMonth(), getDay(), getDayOfWeek());

            // The clamp may have changed the day, so the wheels are moved back in line with the
            // Calendar.
            setMonth(getMonth());
            setDay(getDay());
            // Rebuilt so that the day wheel offers exactly the days of the new month, for example
            // 1 to 28 for February in a non-leap year.
            days.setAdapter(new NumericWheelAdapter(1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH), "%02d"));
        }
    };

    // 月份改变时候的事件监听
    private OnWheelChangedListener onMonthsChangedListener = new OnWheelChangedListener() {
        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            int day = getDay();
            calendar.set(Calendar.DATE, 1);
            // The item index is already zero-based like Calendar.MONTH, so index 1 selects
            // February.
            calendar.set(Calendar.MONTH, newValue + 1 - 1);
            calendar.set(Calendar.DATE, Math.min(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));

            // 日期回调
            onChangeListener.onChange(getYear(), getMonth(), getDay(), getDayOfWeek());

            setMonth(getMonth());
            setDay(getDay());
            days.setAdapter(new NumericWheelAdapter(1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH), "%02d"));
        }
    };

    // 日期改变时候的事件监听
    private OnWheelChangedListener onDaysChangedListener = new OnWheelChangedListener() {
        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            calendar.set(Calendar.DATE, newValue + 1);

            // 日期回调
            onChangeListener.onChange(getYear(), getMonth(), getDay(), getDayOfWeek());

            days.setAdapter(new NumericWheelAdapter(1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH), "%02d"));
        }
    };

    // 设置为某一年 (年份滚轮从1950年开始)
    public void setYear(int year) {
        // The inverse of the 1950 + index mapping in the year handler; a year outside the
        // adapter's range gives an index outside its items.
        years.setCurrentItem((year-1950));
    }

    // 取得当前年
    public int getYear() {
        return calendar.get(Calendar.YEAR);
    }

    // 设置为某一月
    public void setMonth(int month) {
        months.setCurrentItem(month - 1);
    }

    // 取得当前月
    public int getMonth() {
        // Calendar.MONTH counts from 0, so one is added to return 1 to 12.
        return (calendar.get(Calendar.MONTH) + 1);
    }

    // 设置为某天
    public void setDay(int day) {
        days.setCurrentItem(day - 1);
    }

    // 取得当前日
    public int getDay() {
        return calendar.get(Calendar.DATE);
    }

    // 取得当前星期
    public int getDayOfWeek() {
        return calendar.get(Calendar.DAY_OF_WEEK);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Moves the wheels to 2000-01-01 on the first measure pass only.
        if (!dateInitialized) {
            dateInitialized = true;
            // Year, then month, then day: each move runs that wheel's handler, so the day is set
            // after the month's length is in place.
            setYear(2000);
            setMonth(1);
            setDay(1);
        }
    }

    // 中文星期
    public static String getDayOfWeekCN(int dayOfWeek) {
        // Stays null for any value that is not one of the seven Calendar day constants.
        String day = null;
        switch(dayOfWeek) {
            case (Calendar.MONDAY): day = "一"; break;
            case (Calendar.TUESDAY): day = "二"; break;
            case (Calendar.WEDNESDAY): day = "三"; break;
            case (Calendar.THURSDAY): day = "四"; break;case (Calendar.FRIDAY): day = "五"; break;
            case (Calendar.SATURDAY): day = "六"; break;
            case (Calendar.SUNDAY): day = "日"; break;
        }
        return day;
    }
}
