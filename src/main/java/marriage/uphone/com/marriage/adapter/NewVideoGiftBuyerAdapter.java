/*
 * Splits a gift list into pages of ten and shows each page as a RecyclerView item holding a
 * five-column GridView backed by its own VideoGiftBuyerAdapter. initData builds the pages, the
 * per-page adapters and one dot view per page in the index layout. It clears all earlier pages,
 * adapters and dots first, so it can be run again after setEnjoys. A tap on any cell updates one
 * selection shared across all pages, enables or disables the send button to match, and refreshes
 * every page adapter. setIndexView highlights the dot of the page the caller reports as shown.
 */
package marriage.uphone.com.marriage.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.bean.EnjoyBean;
import marriage.uphone.com.marriage.utils.DensityUtil;
import marriage.uphone.com.marriage.utils.UserDataUtils;

/**
 * 新视频礼物列表Adapter
 */
public class NewVideoGiftBuyerAdapter extends RecyclerView.Adapter<NewVideoGiftBuyerAdapter.ViewHolder> {

	private static final String TAG = "****NVGAdapter";

	public static final int ROW = 5;// 一行显示数量

	private Activity context;
	private List<EnjoyBean.Data> enjoys;// 当前礼物列表
	private List<VideoGiftBuyerAdapter> chatGiftAdapters = new ArrayList<>();// 用于保存对应页的gridview数据适配器
	private List<List<EnjoyBean.Data>> giftDatas;// 用于保存礼物列表分页结构
	private List<View> indexViews = new ArrayList<>();// 记录索引圆点view列表
	private TextView giftSendBtn;
	private LinearLayout chatGiftIndexView;
	/**
	 * Shared by all pages; null means nothing is selected. It is package-private, so classes in
	 * this package can read it directly.
	 */
	EnjoyBean.Data selectEnjoy;// 当前选中项
	private LayoutInflater mInflater;

	public List<EnjoyBean.Data> getEnjoys() {
		return enjoys;
	}

	/**
	 * Only swaps the list reference. The pages, adapters and dots are rebuilt only when initData
	 * is called, and notifying the RecyclerView is left to the caller.
	 */
	public void setEnjoys(List<EnjoyBean.Data> enjoys) {
		this.enjoys = enjoys;
	}

	public NewVideoGiftBuyerAdapter(Activity context, List<EnjoyBean.Data> enjoys, TextView giftSendBtn, LinearLayout chatGiftIndexView) {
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
		// A null list returns before anything is cleared, so the pages from an earlier call stay
		// in place.
		if (enjoys == null) return;
		Log.e(TAG, "this.enjoys:" + enjoys.size());
		// Ceiling division into pages of ten: 23 gifts give 2 full pages plus a remainder of 3, so
		// 3 pages.
		int page = enjoys.size() / 10;
		if (enjoys.size() % 10 > 0) {// 有余数就+1
			page += 1;
		}

		// Clearing here keeps repeated calls from appending a second set of pages and dots next to
		// the old ones.
		giftDatas.clear();
		chatGiftAdapters.clear();
		indexViews.clear();
		chatGiftIndexView.removeAllViews();

		for (int i = 0; i < page; i++) {
			List<EnjoyBean.Data> pageGiftData = new ArrayList<>();
			giftDatas.add(pageGiftData);
		}

		int j = 0;
		for (int key = 0; key < enjoys.size(); key++) {
			// Moves to the next page at every tenth gift: keys 0 to 9 fill page 0, and keys 10 to
			// 19 fill page 1.
			if (key > 0 && key % 10 == 0) {
				j += 1;
			}
			giftDatas.get(j).add(enjoys.get(key));
		}
		for (int i = 0; i < giftDatas.size(); i++) {
			VideoGiftBuyerAdapter chatGiftAdapter = new VideoGiftBuyerAdapter(context, giftDatas.get(i), this);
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
		// Resets the highlight to the first page after each rebuild; with no pages the loop inside
		// does nothing.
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
		new_gift_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				// The gift is read from the tapped cell's view tag, which the page adapter must
				// set.
				EnjoyBean.Data enjoyData = (EnjoyBean.Data) v.getTag();

				// 选中该礼物item
				if (selectEnjoy == null) {
					selectEnjoy = enjoyData;
				} else if (selectEnjoy.id == enjoyData.id) {
					selectEnjoy = null;
				} else {
					selectEnjoy = enjoyData;
				}
				try {
					int grade = Integer.parseInt(UserDataUtils.getUserGrade(context));
					// A type 2 gift whose minGrade is above the user's grade cannot be selected.
					// An unparsable stored grade also clears the selection.
					if (enjoyData.type == 2 && enjoyData.minGrade > grade) {
						selectEnjoy = null;
					}
				} catch (Exception e) {
					selectEnjoy = null;
				}
				if (selectEnjoy == null) {
					giftSendBtn.setBackground(ContextCompat.getDrawable(context.getApplicationContext(), R.drawable.video_gift_send_btn_un_bg));
					giftSendBtn.setClickable(false);
				} else {
					giftSendBtn.setBackground(ContextCompat.getDrawable(context.getApplicationContext(), R.drawable.video_gift_send_btn_bg));
					giftSendBtn.setClickable(true);
				}
				// 全部刷新一遍列表
				for (int j = 0; j < chatGiftAdapters.size(); j++) {
					chatGiftAdapters.get(j).notifyDataSetChanged();
				}
			}
		});
		ViewHolder viewHolder = new ViewHolder(view);
		return viewHolder;
	}

	@Override
	public void onBindViewHolder(ViewHolder viewHolder, int position) {
		VideoGiftBuyerAdapter chatGiftAdapter = chatGiftAdapters.get(position);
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
			// Pages hold ten gifts, so five columns lay each page out as two rows.
			new_gift_gridview.setNumColumns(ROW);// 设置列数
		}
	}

}
