// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview): only the members this app calls.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

/**
 * A dialog with up to three linked columns (options2 holds one list per item of options1,
 * options3 one list per item of options2). OK hands the three picked positions to the listener.
 */
public class OptionsPickerView {

    private final Context mContext;
    private final OnOptionsSelectListener mListener;
    private final String mTitle;
    private List<?> mOptions1;
    private List<?> mOptions2;
    private List<?> mOptions3;
    private final int[] mSelected = new int[3];

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String title) {
        mContext = context;
        mListener = listener;
        mTitle = title;
    }

    public void setPicker(List<?> options1Items, List<?> options2Items, List<?> options3Items) {
        mOptions1 = options1Items;
        mOptions2 = options2Items;
        mOptions3 = options3Items;
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        mSelected[0] = option1;
        mSelected[1] = option2;
        mSelected[2] = option3;
    }

    public void show() {
        LinearLayout row = new LinearLayout(mContext);
        NumberPicker[] columns = new NumberPicker[3];
        for (int i = 0; i < columns.length; i++) {
            columns[i] = new NumberPicker(mContext);
            row.addView(columns[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        fill(columns[0], mOptions1, mSelected[0]);
        fill(columns[1], at(mOptions2, columns[0].getValue()), mSelected[1]);
        fill(columns[2], at(at(mOptions3, columns[0].getValue()), columns[1].getValue()), mSelected[2]);
        columns[0].setOnValueChangedListener((picker, oldVal, newVal) -> {
            fill(columns[1], at(mOptions2, newVal), 0);
            fill(columns[2], at(at(mOptions3, newVal), 0), 0);
        });
        columns[1].setOnValueChangedListener((picker, oldVal, newVal) ->
                fill(columns[2], at(at(mOptions3, columns[0].getValue()), newVal), 0));
        // The listener's view argument is the column row here, not the tapped submit button that
        // the library passes.
        new AlertDialog.Builder(mContext)
                .setTitle(mTitle)
                .setView(row)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> mListener.onOptionsSelect(
                        columns[0].getValue(), columns[1].getValue(), columns[2].getValue(), row))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    private static List<?> at(List<?> lists, int index) {
        return lists != null && index < lists.size() ? (List<?>) lists.get(index) : null;
    }

    /** Shows the items' text (a blank entry when there are none) and selects one, kept in range. */
    private static void fill(NumberPicker column, List<?> items, int selected) {
        int count = items == null ? 0 : items.size();
        String[] names = new String[Math.max(count, 1)];
        names[0] = "";
        for (int i = 0; i < count; i++) {
            // Items show their toString() text only, unlike the library, which uses
            // getPickerViewText() for items implementing IPickerViewData.
            names[i] = String.valueOf(items.get(i));
        }
        column.setDisplayedValues(null);
        column.setMaxValue(names.length - 1);
        column.setDisplayedValues(names);
        column.setValue(Math.max(0, Math.min(selected, names.length - 1)));
    }
}
