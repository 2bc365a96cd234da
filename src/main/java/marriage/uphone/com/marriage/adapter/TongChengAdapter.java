/*
 * Shows nearby users as list rows with an avatar, a name and a summary of age, height, education,
 * city and job, and opens their profile on tap. A fallback city set through setmCity fills in for
 * entries whose own city is empty.
 */
package marriage.uphone.com.marriage.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.activity.HomeInformationActivity;
import marriage.uphone.com.marriage.bean.TongChengBean;

public class TongChengAdapter extends BaseQuickAdapter<TongChengBean.InfoBean,BaseViewHolder>{

    private Context context;
    /**
     * Fallback city for entries with an empty city; it stays null until setmCity is called.
     */
    private String mCity;

    public TongChengAdapter(int layoutResId,Context context) {
        super(layoutResId);
        this.context = context;
    }

    /**
     * Calls notifyDataSetChanged so rows already on screen rebind with the new fallback.
     */
    public void setmCity(String city) {
        mCity = city;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, final TongChengBean.InfoBean item) {
        CircleImageView civ_tongcheng = (CircleImageView) helper.getView(R.id.civ_tongcheng);
        // Only sig "1" loads the user's head image through Glide as a bitmap, with the launcher
        // icon if loading fails; any other sig shows the default avatar.
        if (item.getSig().equals("1")) {
            Glide.with(context)
                    .load(item.getUserhead())
                    .asBitmap()
                    .error(R.mipmap.ic_launcher)
                    .into(civ_tongcheng);
        } else {
            civ_tongcheng.setImageResource(R.mipmap.touxiang);
        }
        helper.setText(R.id.tv_tongcheng_name,item.getName());
        if (item.getCity().equals("")){
            helper.setText(R.id.tv_tongcheng,""+item.getAge()+"岁 | "+item.getHeight()+"cm | "+item.getEducation()+" | "
                    +mCity+" | "+item.getJob());

        }else {
            helper.setText(R.id.tv_tongcheng,""+item.getAge()+"岁 | "+item.getHeight()+"cm | "+item.getEducation()+" | "
                    +item.getCity()+" | "+item.getJob());
        }
        // Opens HomeInformationActivity with the entry's userid under the extra key "id".
        helper.getView(R.id.rl_tongcheng).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, HomeInformationActivity.class);
                intent.putExtra("id",item.getUserid());
                context.startActivity(intent);

            }
        });

    }
}
