/*
 * Splits a gift list into pages of ten and shows each page as a RecyclerView item holding a
 * five-column GridView backed by its own VideoGiftSellerAdapter, with one dot view per page in the
 * index layout. Alongside the pages, numMap keeps a received count for each gift id, starting at
 * zero. setGiftNum adds one to a gift's count and refreshes this adapter and every page adapter.
 * The grid has no click handling here, so the pages only display gifts and counts.
 */
package marriage.uphone.com.marriage.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.bean.EnjoyBean;
import marriage.uphone.com.marriage.utils.DensityUtil;

/**
 * 新视频礼物列表Adapter
 */
public class NewVideoGiftSellerAdapter extends RecyclerView.Adapter<NewVideoGiftSellerAdapter.ViewHolder> {

	private static final String TAG = "****NSGBuyerAdapter";

	public static final int ROW = 5;// 一行显示数量

	private Activity context;
	private List<EnjoyBean.Data> enjoys;// 当前礼物列表
	private List<VideoGiftSellerAdapter> chatGiftAdapters = new ArrayList<>();// 用于保存对应页的gridview数据适配器
	private List<List<EnjoyBean.Data>> giftDatas;// 用于保存礼物列表分页结构
	/**
	 * Maps gift id to the number received. It is package-private, so classes in this package can
	 * read it; gifts that share an id share one count.
	 */
	Map<Integer, Integer> numMap = new HashMap<>();
	private List<View> indexViews = new ArrayList<>();// 记录索引圆点view列表
	private TextView giftSendBtn;
	private LinearLayout chatGiftIndexView;
	EnjoyBean.Data selectEnjoy;// 当前选中项
	private LayoutInflater mInflater;

	public NewVideoGiftSellerAdapter(Activity context, List<EnjoyBean.Data> enjoys, LinearLayout chatGiftIndexView) {
		this.context = context;
		this.enjoys = enjoys;
		this.giftSendBtn = giftSendBtn;
		this.giftDatas = new ArrayList<>();
		this.chatGiftIndexView = chatGiftIndexView;
		initData();
	}

	public EnjoyBean.Data getSelectItem() {
		return selectEnjoy;
	}

	public void initData() {
		Log.e(TAG, "this.enjoys:" + enjoys.size());
		// Seeds a zero count for every gift id before paging, so setGiftNum has an entry to
		// increment.
		for (int i = 0; i < enjoys.size(); i++) {
			numMap.put(enjoys.get(i).id, 0);
		}
		if (enjoys == null) return;
		// Ceiling division into pages of ten: 23 gifts give 3 pages, holding 10, 10 and 3 gifts.
		int page = enjoys.size() / 10;
		if (enjoys.size() % 10 > 0) {// 有余数就+1
			page += 1;
		}

		for (int i = 0; i < page; i++) {
			List<EnjoyBean.Data> pageGiftData = new ArrayList<>();
			giftDatas.add(pageGiftData);
		}

		int j = 0;
		for (int key = 0; key < enjoys.size(); key++) {
			if (key > 0 && key % 10 == 0) {
				j += 1;
			}
			giftDatas.get(j).add(enjoys.get(key));
		}
		for (int i = 0; i < giftDatas.size(); i++) {
			// One page adapter and one dot per page, in page order, so their indexes match the
			// page positions used in onBindViewHolder.
			VideoGiftSellerAdapter chatGiftAdapter = new VideoGiftSellerAdapter(context, giftDatas.get(i), this);
			chatGiftAdapters.add(chatGiftAdapter);

			View indexView = new View(context);
			int indexViewSize = DensityUtil.dip2px(6);
			LinearLayout.LayoutParams indexLP = new LinearLayout.LayoutParams(indexViewSize, indexViewSize);
			indexLP.leftMargin = indexViewSize;
			indexLP.rightMargin = indexViewSize;
			indexView.setLayoutParams(indexLP);
			indexView.setBackground(context.getResources().getDrawable(R.drawable.bg_gift_index_v1));
			chatGiftIndexView.addView(indexView);

			// 保存起来
			indexViews.add(indexView);
		}
		setIndexView(0);
		Log.e(TAG, "this.giftDatas:" + giftDatas.size());
	}

	public void setIndexView(int index) {
		for (int i = 0; i < indexViews.size(); i++) {
			if (index == i) {
				indexViews.get(i).setBackground(context.getResources().getDrawable(R.drawable.bg_gift_index_v2));
			} else {
				indexViews.get(i).setBackground(context.getResources().getDrawable(R.drawable.bg_gift_index_v1));
			}
		}
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
		View view = LayoutInflater.from(context).inflate(R.layout.layout_new_gift_item, viewGroup, false);

		GridView new_gift_gridview = view.findViewById(R.id.new_gift_gridview);
		ViewHolder viewHolder = new ViewHolder(view);
		return viewHolder;
	}

	@Override
	public void onBindViewHolder(ViewHolder viewHolder, int position) {
		VideoGiftSellerAdapter chatGiftAdapter = chatGiftAdapters.get(position);
		viewHolder.new_gift_gridview.setAdapter(chatGiftAdapter);
		chatGiftAdapter.notifyDataSetChanged();
	}

	@Override
	public int getItemCount() {
		return giftDatas.size();
	}

	//ViewHolder
	public class ViewHolder extends RecyclerView.ViewHolder {

		GridView new_gift_gridview;

		public ViewHolder(View view) {
			super(view);
			new_gift_gridview = view.findViewById(R.id.new_gift_gridview);
			// Five columns turn a page of ten into two rows.
			new_gift_gridview.setNumColumns(ROW);// 设置列数
		}
	}

	/**
	 * 收到礼物时更新数量
	 *
	 * @param enjoy 当前礼物
	 */
	public void setGiftNum(EnjoyBean.Data enjoy) {
		// enjoy.id must be one of the ids seeded in initData, because the stored value is unboxed
		// to int. For example, a count of 2 becomes 3.
		int num = numMap.get(enjoy.id);
		numMap.put(enjoy.id, ++num);
		// Refreshes the pager and then each page's grid, so the new count shows on whichever page
		// holds the gift.
		notifyDataSetChanged();

		// 全部刷新一遍列表
		for (int j = 0; j < chatGiftAdapters.size(); j++) {
			chatGiftAdapters.get(j).notifyDataSetChanged();
		}
	}

}
