/*
 * Shows a pickable list of regions with dialing codes, starting with seven built-in entries and
 * then appending the list the presenter returns, and sends the chosen region back to the calling
 * screen as the activity result. onCreate builds the views and the A–Z index bar, wires listeners,
 * then requests the server list. When loadDataSucceed arrives it rebuilds the adapter list and
 * fills indexMap with the first row of each initial. Touching the index bar scrolls to that
 * letter, the search button filters by area name, and the delete button restores the full list.
 * indexMap, regionArrayList and cindex are shared between the load callback, the search code and
 * the index-bar handler.
 */
package marriage.uphone.com.marriage.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.adapter.RegionAdapter;
import marriage.uphone.com.marriage.base.BaseActivity;
import marriage.uphone.com.marriage.bean.Region;
import marriage.uphone.com.marriage.bean.RegionBean;
import marriage.uphone.com.marriage.presenter.RegionPresenter;
import marriage.uphone.com.marriage.request.RegionRequest;
import marriage.uphone.com.marriage.view.inf.IRegionView;

public class RegionActivity extends BaseActivity implements View.OnClickListener, IRegionView{
	private static final int REQUEST_GET_REGION_LIST = 1;
	private RegionPresenter presenter = new RegionPresenter(this);
	private ImageView region_search_img;
	private ImageView region_search_del;
	private EditText region_search_text;
	private TextView region_search_btn;

	private ListView region_list;
	private LinearLayout region_index_view;

	private LinearLayout index_view;
	private RegionAdapter regionAdapter = null;
	/**
	 * The fixed entries that always head the full list, so server rows start at index
	 * defRegion.size() (7).
	 */
	private List<Region> defRegion = null;
	private String[] letters = new String[] { "A", "B", "C", "D", "E", "F",
			"G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S",
			"T", "U", "V", "W", "X", "Y", "Z" };
	/**
	 * Maps each index letter to the adapter row of the first server region with that initial; -1
	 * means no row yet, and setIndex ignores such letters.
	 */
	private Map<String,Integer> indexMap = new HashMap<String, Integer>();
	private List<Region> regionArrayList = new ArrayList<Region>();
	/**
	 * Row the index bar last jumped to, compared with the next target to decide where setSelection
	 * lands.
	 */
	private int cindex = 0;
	private List<Region> searchRegions = null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_region);
		initView();
		initListener();
		initData();
	}
	private void initView(){
		region_search_img = (ImageView) findViewById(R.id.region_search_img);
		region_search_del = (ImageView) findViewById(R.id.region_search_del);
		region_search_text = (EditText) findViewById(R.id.region_search_text);
		region_search_btn = (TextView) findViewById(R.id.region_search_btn);
		region_list = (ListView) findViewById(R.id.region_list);
		region_index_view = (LinearLayout) findViewById(R.id.region_index_view);
		index_view = (LinearLayout) findViewById(R.id.index_view);
		defRegion = new ArrayList<Region>();
		Region region_tw = new Region("中国大陆", "86", "Z");
		Region region_ts = new Region("中国香港", "00852", "Z");
		Region region_tx = new Region("中国台湾", "00886", "Z");
		Region region_hy = new Region("马来西亚", "0060", "M");
		Region region_ly = new Region("泰国", "0066", "T");
		Region region_xs = new Region("菲律宾", "0063", "F");
		Region region_ylt = new Region("新加坡", "0065", "X");
		defRegion.add(region_tw);
		defRegion.add(region_ts);
		defRegion.add(region_tx);
		defRegion.add(region_hy);
		defRegion.add(region_ly);
		defRegion.add(region_xs);
		defRegion.add(region_ylt);
		
		// Every letter starts at -1 because no server data exists yet; loadDataSucceed fills real
		// positions later.
		indexMap = new HashMap<String, Integer>();
		for (int i=0;i<letters.length;i++){
			TextView tv = new TextView(this);
			tv.setTextSize(12);
			tv.setText(letters[i]);
			tv.setTextColor(Color.parseColor("#9c9c9c"));
			tv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			tv.setTag(letters[i]);
			region_index_view.addView(tv);
			indexMap.put(letters[i], -1);
		}
		// regionArrayList is still empty here, so the list first shows only the built-in regions
		// until the server reply arrives.
		List<Region> tempList = new ArrayList<Region>();
		tempList.addAll(defRegion);
		tempList.addAll(regionArrayList);
		regionAdapter = new RegionAdapter(this,tempList);
		region_list.setAdapter(regionAdapter);
		regionAdapter.notifyDataSetChanged();
	}
	private void initListener(){
		region_search_btn.setOnClickListener(this);
		region_search_del.setOnClickListener(this);
		region_search_text.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		region_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent();
				// position indexes the adapter's current list, which may be search results, so the
				// returned Region is the row the user actually sees.
				intent.putExtra("region", (Serializable)regionAdapter.getRegionList().get(position));
				setResult(RESULT_OK, intent);
				finish();
			}
		});
		region_index_view.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Returning true for ACTION_DOWN keeps the following ACTION_MOVE events coming, so
				// dragging along the bar keeps updating the list.
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
					case MotionEvent.ACTION_MOVE:
						float y = event.getY();
						setIndex(y);
						break;
				}
				return true;
			}
		});
	}
	private void setIndex(float touchY) {
		// Maps the touch height onto 26 equal slots, e.g. height 520 and touchY 130 give
		// 26*130/520 = 6, letter "G"; touches above or below the bar are clamped to "A" or "Z".
		int index = (int) (26 * touchY / region_index_view.getHeight());
		if (index < 0) {
			index = 0;
		}
		if (index > letters.length - 1) {
			index = letters.length - 1;
		}
		int position = indexMap.get(letters[index]);
		if(position < 0){
			return;
		}
		if(cindex == position){
			return;
		}
		// When moving to a later row the selection lands two rows before the target, otherwise one
		// row after it, before smoothScrollToPosition runs. For example, cindex 0 and target 10
		// select row 8.
		if(cindex < position){
			cindex = position - 2;
		}else{
			cindex = position + 1;
		}
		region_list.setSelection(cindex);
		region_list.smoothScrollToPosition(cindex);
		// Stores the letter's real row, not the adjusted selection, for the next comparison.
		cindex = position;
	}
	private void initData(){
		getRegionList();
	}

	/**
	 * Empty text returns without changing the list. Otherwise the trimmed text is matched as a
	 * substring of each area name.
	 */
	public void search() {
		String search = region_search_text.getText().toString();
		if(search == null || search.length() <= 0){
			return;
		}
		// Once server data has loaded only that list is searched, so the built-in entries are
		// excluded from results; before that, only the built-in entries are searched.
		if(regionArrayList != null && regionArrayList.size() > 0){
			searchRegions = new ArrayList<Region>();
			for(int i=0;i<regionArrayList.size();i++){
				Region region = regionArrayList.get(i);
				if(region.getAreaName().contains(search.trim())){
					searchRegions.add(region);
				}
			}
			regionAdapter.setRegionList(searchRegions);
			regionAdapter.notifyDataSetChanged();
		}else{
			searchRegions = new ArrayList<Region>();
			for(int i=0;i<defRegion.size();i++){
				Region region = defRegion.get(i);
				if(region.getAreaName().contains(search.trim())){
					searchRegions.add(region);
				}
			}
			regionAdapter.setRegionList(searchRegions);
			regionAdapter.notifyDataSetChanged();
		}
	}
	@Override
	public void onClick(View v) {
		switch(v.getId()){
			case R.id.region_search_btn: {
				search();
				// The index bar is hidden even when search returned early, since its positions
				// refer to the full list, not filtered results.
				index_view.setVisibility(View.GONE);
			}
			break;

			case R.id.region_search_del: {
				region_search_text.setText("");
				// Rebuilds the same defaults-then-server list as the load callback so row
				// positions match indexMap again.
				List<Region> tempList = new ArrayList<Region>();
				tempList.addAll(defRegion);
				tempList.addAll(regionArrayList);
				regionAdapter.setRegionList(tempList);
				regionAdapter.notifyDataSetChanged();
				index_view.setVisibility(View.VISIBLE);
			}
			break;
		}
	}

	@Override
	public void getRegionList() {
		RegionRequest request = new RegionRequest();
		presenter.getRegionList(request,REQUEST_GET_REGION_LIST);
	}

	@Override
	public void unSubscribe() {

	}

	@Override
	public void prepareRequest(int requestType) {

	}

	@Override
	public void loadCompleted(int requestType) {

	}

	@Override
	public void loadDataSucceed(int requestType, Object data) {
		if(requestType == REQUEST_GET_REGION_LIST){
			RegionBean bean = (RegionBean)data;
			// Only resultCode 1003 is treated as success; any other reply leaves the current list
			// and index unchanged.
			if(bean.resultCode == 1003){
				regionArrayList = bean.dataCollection;
				List<Region> tempList = new ArrayList<Region>();
				tempList.addAll(defRegion);
				tempList.addAll(regionArrayList);
				regionAdapter.setRegionList(tempList);
				regionAdapter.notifyDataSetChanged();
				// Only the first region of each initial is recorded, because later ones see a
				// non-negative entry. For example, with 7 defaults, a server region with initial
				// "A" at i = 0 maps "A" to row 7.
				for(int i=0;i<regionArrayList.size();i++){
					Region region = regionArrayList.get(i);
					int position = indexMap.get(region.getInitials());
					if(position < 0){
						indexMap.put(region.getInitials(), defRegion.size()+i);
					}
				}
			}
		}
	}

	@Override
	public void loadDataError(int requestType, Throwable e) {

	}
}
