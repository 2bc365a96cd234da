/*
 * Fills each row of layout_personal_data from a PersonalDataBean.PersonalData: a title plus its
 * day, week and month values, each in its own text view. convert hands the row to one of two
 * setValue overloads, and the compiler picks the overload from the declared type of the title
 * field.
 */
package marriage.uphone.com.marriage.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.bean.PersonalDataBean;

public class PersonalDataAdapter extends BaseQuickAdapter<PersonalDataBean.PersonalData, BaseViewHolder> {

    private Context context;

    public PersonalDataAdapter(Context context, List<PersonalDataBean.PersonalData> data) {
        super(R.layout.layout_personal_data, data);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, PersonalDataBean.PersonalData item) {

        setValue(helper, item.title, item.day, item.week, item.month);
    }

    /**
     * An int title is treated as a string resource id and resolved through BaseQuickAdapter's
     * inherited mContext, so it must be a valid resource id or getString throws.
     */
    private void setValue(BaseViewHolder helper, int type, String day, String week, String month) {
        helper.setText(R.id.data_type_name, mContext.getString(type))
                .setText(R.id.data_type_month, month)
                .setText(R.id.data_type_week, week)
                .setText(R.id.data_type_day, day);
    }

    /**
     * A String title is shown exactly as given; the three values are plain strings set without
     * formatting.
     */
    private void setValue(BaseViewHolder helper, String type, String day, String week, String month) {
        helper.setText(R.id.data_type_name, type)
                .setText(R.id.data_type_month, month)
                .setText(R.id.data_type_week, week)
                .setText(R.id.data_type_day, day);
    }

}
