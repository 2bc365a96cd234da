/*
 * Shows one of three option lists chosen by num and tracks the user's choice. Interests form a
 * multi-select with a leading unlimited entry, grades form a single-select where grades the user
 * already owns are locked, and education forms a single-select with a leading unlimited entry.
 * Multi-select state lives in xuanzhong as position strings and single-select state lives in type.
 * Each click updates that state, notifies onItem for the single-selects and redraws all rows. In
 * the interest and education lists, rows 1 and up map to list index position - 1.
 */
package marriage.uphone.com.marriage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.bean.PipeiBean;
import marriage.uphone.com.marriage.interfaces.OnItem;

public class PiPeiAdapter extends RecyclerView.Adapter<PiPeiAdapter.ViewHolder> {
    private   int     num;//0  兴趣  1等级  2文化
    /**
     * Selected row for the grade and education lists. It starts as the first grade index the user
     * does not own.
     */
    private   int    type =  0;
    private OnItem onItem;
    private Context context;
    private PipeiBean datas;
    /**
     * Selected interest positions as decimal strings, starting as ["0"]. "0" is the unlimited row
     * and excludes all others.
     */
    private List<String> xuanzhong = new ArrayList<>();

    public PiPeiAdapter(Context context, OnItem onItem,PipeiBean datas,int num){
        this.onItem = onItem;
        this.context = context;
        this.datas = datas;
        this.num = num;
        xuanzhong.add("0");
        // Runs for every num, so datas.getGrade() and getUsergrade() must be non-null even for the
        // interest or education lists, and the starting type in education mode also comes from
        // here. For example, grades [A, B, C] with usergrade containing A give type 1. If the user
        // owns every grade, type stays 0.
        for (int j = 0; j < datas.getGrade().size(); j++) {
            if (!datas.getUsergrade().contains(datas.getGrade().get(j).getGrade())) {
                type = j;
                break;
            }

        }
    }

    /**
     * Returns the live list, so the caller sees later taps without asking again.
     */
    public List<String> getXuanzhong() {
        return xuanzhong;
    }

    @Override
    public PiPeiAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.pipei_item,parent,false);
         ViewHolder viewHolder=new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(PiPeiAdapter.ViewHolder holder, final int position) {
        if (num==0){
            if (xuanzhong.contains(position+"")){
                holder.tvPipeiItem.setTextColor(context.getResources().getColor(R.color.writer));
                holder.tvPipeiItem.setBackground(context.getResources().getDrawable(R.drawable.pipei_item_xuan));
            }else {
                holder.tvPipeiItem.setTextColor(context.getResources().getColor(R.color.blacks));
                holder.tvPipeiItem.setBackground(context.getResources().getDrawable(R.drawable.pipei_item_weixuan));

            }
        }else if (num==1){
            // The owned-grade style is checked first, so an owned row never shows as selected.
            if (datas.getUsergrade().contains(datas.getGrade().get(position).getGrade())){
                holder.tvPipeiItem.setTextColor(context.getResources().getColor(R.color.FF6278));
                holder.tvPipeiItem.setBackground(context.getResources().getDrawable(R.drawable.pipei_item_zhong));

            }else if (type==position){
                holder.tvPipeiItem.setTextColor(context.getResources().getColor(R.color.writer));
                holder.tvPipeiItem.setBackground(context.getResources().getDrawable(R.drawable.pipei_item_xuan));
            }else{
                holder.tvPipeiItem.setTextColor(context.getResources().getColor(R.color.blacks));
                holder.tvPipeiItem.setBackground(context.getResources().getDrawable(R.drawable.pipei_item_weixuan));
            }
        }else {
            if (type==position){
                holder.tvPipeiItem.setTextColor(context.getResources().getColor(R.color.writer));
                holder.tvPipeiItem.setBackground(context.getResources().getDrawable(R.drawable.pipei_item_xuan));
            }else{
                holder.tvPipeiItem.setTextColor(context.getResources().getColor(R.color.blacks));
                holder.tvPipeiItem.setBackground(context.getResources().getDrawable(R.drawable.pipei_item_weixuan));
            }
        }
        // Position 0 is the unlimited label for interest and education. Grade rows have no such
        // entry and map directly to their index.
        if (num==0){
            if (position==0){
                holder.tvPipeiItem.setText("不限");
            }else {
                holder.tvPipeiItem.setText(datas.getInterest().get(position-1).getInterest());
            }
        }else if (num==1){
            holder.tvPipeiItem.setText(datas.getGrade().get(position).getGrade());
        }else {
            if (position==0){
                holder.tvPipeiItem.setText("不限");
            }else {
                holder.tvPipeiItem.setText(datas.getEducation().get(position-1).getEducation());
            }
        }
        holder.tvPipeiItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (num==0){
                    // Tapping unlimited clears every other choice.
                    if (position==0) {
                        xuanzhong.clear();
                        xuanzhong.add("" +position);
                    }else{
                        // Picking a real interest drops unlimited first, then toggles the tapped
                        // row. For example, ["0"] then tap 2 gives ["2"], tap 3 gives ["2","3"],
                        // tap 2 gives ["3"], tap 3 gives an empty list, and tap 0 gives ["0"].
                        if(xuanzhong.contains("0")){
                            // The argument is a String, so this calls remove(Object) and removes
                            // by value, not by index.
                            xuanzhong.remove("0");
                            if (xuanzhong.contains(""+position)){
                                xuanzhong.remove("" +position);
                            }else {
                                xuanzhong.add("" +position);
                            }
                        }else {
                            if (xuanzhong.contains("" + position)) {
                                xuanzhong.remove("" + position);
                            } else {
                                xuanzhong.add("" + position);
                            }
                        }
                    }
                }else if(num==1){
                    // For an owned grade it shows a toast and keeps type, but the redraw below
                    // still runs.
                    if (datas.getUsergrade().contains(datas.getGrade().get(position).getGrade())){
                        Toast.makeText(context,"该等级不能点击",Toast.LENGTH_SHORT).show();
                    }else {
                        type = position;
                        // onItem receives the new position and the list mode.
                        onItem.onItem(type,num);
                    }
                }else {
                    type=position;
                    onItem.onItem(type,num);
                }
                // Refreshes the whole list because the previously selected row also changes style.
                notifyDataSetChanged();
            }
        });

    }

    @Override
    public int getItemCount() {
        // Interest and education counts include the unlimited row, e.g. 4 education entries give 5
        // rows. A null or empty list gives 0, so no unlimited row appears either.
        if (num==0){
            if (datas.getInterest()!=null&&datas.getInterest().size()!=0){
                return datas.getInterest().size()+1;
            }else {
                return 0;
            }
        }else if (num==1){
            if (datas.getGrade()!=null&&datas.getGrade().size()!=0){
                return datas.getGrade().size();
            }else {
                return 0;
            }
        }else {
            if (datas.getEducation()!=null&&datas.getEducation().size()!=0){
                return datas.getEducation().size()+1;
            }else {
                return 0;
            }
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.tv_pipei_item)
        TextView tvPipeiItem;
        ViewHolder(View view){
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
