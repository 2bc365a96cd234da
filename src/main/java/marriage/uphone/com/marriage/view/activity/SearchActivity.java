/*
 * Runs a user search screen that starts by showing a tag cloud and recommended anchors, then swaps
 * to a paged result list once a search runs. Searches start from the search button, the keyboard
 * search key, a tag tap, the suggestion text, or an incoming intent, and each one goes through
 * searchUser to SearchPresenter. Every presenter call carries a request code, which comes back to
 * loadDataSucceed and picks how the response is cast and handled. Paging state (defaultPageNo,
 * totalPage) and the follow target (operatePosition) are fields shared between the click handlers
 * and those responses.
 */
package marriage.uphone.com.marriage.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.adapter.SearchRecommendAdapter;
import marriage.uphone.com.marriage.adapter.SearchResultAdapter;
import marriage.uphone.com.marriage.base.BaseActivity;
import marriage.uphone.com.marriage.bean.AnchorBean;
import marriage.uphone.com.marriage.bean.FollowOrRemoveBean;
import marriage.uphone.com.marriage.bean.LabelBean;
import marriage.uphone.com.marriage.bean.LabelListBean;
import marriage.uphone.com.marriage.bean.SearchBean;
import marriage.uphone.com.marriage.listener.EndlessRecyclerOnScrollListener;
import marriage.uphone.com.marriage.presenter.SearchPresenter;
import marriage.uphone.com.marriage.request.FollowOrRemoveRequest;
import marriage.uphone.com.marriage.request.SearchRequest;
import marriage.uphone.com.marriage.utils.DensityUtil;
import marriage.uphone.com.marriage.utils.InputMethodUtils;
import marriage.uphone.com.marriage.utils.LabelUtil;
import marriage.uphone.com.marriage.utils.ToastUtil;
import marriage.uphone.com.marriage.utils.TrackEvent;
import marriage.uphone.com.marriage.view.inf.ISearchView;
import marriage.uphone.com.marriage.widget.CustomBottomDialog;
import marriage.uphone.com.marriage.widget.LoadMoreWrapper;
import marriage.uphone.com.marriage.widget.SpacesItemDecoration;
import marriage.uphone.com.marriage.widget.flowlayout.FlowLayout;
import marriage.uphone.com.marriage.widget.flowlayout.TagFlowLayout;

/**
 * 搜索页面
 * 逻辑 ：
 * 刚进入搜索页时：上方显示标签列表，下方显示推荐主播
 * 搜索后：下方显示搜索结果列表
 */

public class SearchActivity extends BaseActivity implements ISearchView, View.OnClickListener, TextView.OnEditorActionListener {
    /**
     * 搜索页面搜索按钮点击后进入的
     */
    public static final int SEARCH_NORMAL_PAGE_TYPE = 0x0;
    /**
     * 由于标签点击进入的
     */
    public static final int SEARCH_LABEL_PAGE_TYPE = 0x1;
    /**
     * Intent extra keys read by judgePageType; a missing PAGE_TYPE falls back to
     * SEARCH_NORMAL_PAGE_TYPE.
     */
    public static final String PAGE_TYPE = "pageType";
    public static final String LABEL_BEAN = "label";
    /**
     * Request codes given to the presenter and echoed back to loadDataSucceed, where each one
     * selects the bean type the result is cast to.
     */
    private static final int REQUEST_SEARCH = 1;
    private static final int REQUEST_LOAD_MORE = 2;
    private static final int REQUEST_REMOVE = 3;
    private static final int REQUEST_FOLLOW = 4;
    private static final int REQUEST_LEABEL = 5;
    private static final int REQUEST_ANCHOR = 6;
    private EditText mEtSearch;
    /**
     * 搜索图标
     */
    private Button mBtnSearch;
    /**
     * 标签列表
     */
    private TagFlowLayout mFlowLayout;
    /**
     * 搜索结果列表
     */
    private RecyclerView mRvSearchResult;
    /**
     * 推荐主播列表
     */
    private RecyclerView mRvRecommend;
    /**
     * 代表标签和主播列表是否显示的布局
     */
    private LinearLayout mLlLabelAndRecommend;
    /**
     * 搜索结果列表的展示与否
     */
    private LinearLayout mLlSearchResult;
    /**
     * 标签列表的展示和影藏
     */
    private LinearLayout mLlLabel;
    /**
     * 推荐主播的展示与否
     */
    private LinearLayout mLlRecommend;
    /**
     * 建议搜索该标签
     */
    private LinearLayout mLlAdviceLabel;
    /**
     * Clicking this suggestion text runs a label search, but it does not set mSelectLabelId, so it
     * reuses the last tapped tag id, or 0 before any tag was tapped.
     */
    private TextView mTvAdviceLabel;
    /**
     * Built during field initialization, so it exists before onCreate; unSubscribe forwards to it.
     */
    private SearchPresenter mSearchPresenter = new SearchPresenter(this);
    /**
     * Holds the last page that loaded successfully; it is reset to 1 for every new search and
     * raised only when a load-more response succeeds.
     */
    private int defaultPageNo = 1;
    private int defaultPageSize = 20;
    /**
     * Stays -1 until a first search succeeds; onLoadMore treats -1 as having no more pages.
     */
    private int totalPage = -1;
    private SearchResultAdapter mSearchResultAdapter;
    private SearchRecommendAdapter mRecommendAdapter;
    private LoadMoreWrapper mLoadMoreWrapper;
    /**
     * This list is passed to SearchResultAdapter, and displayResult and loadMore change it in
     * place instead of replacing it.
     */
    private List<SearchBean.SearchData> datas = new ArrayList<>();
    private List<LabelBean> mLabels = new ArrayList<>();
    private List<AnchorBean.Anchor> mAnchors = new ArrayList<>();
    /**
     * The row that a follow or unfollow response writes into, so it must still point at the
     * clicked row when the response arrives.
     */
    private int operatePosition;
    private CustomBottomDialog dialog;
    /**
     * One-shot flag set just before labelSearch calls setText, so the text watcher can tell that
     * change apart from typing and then clear the flag.
     */
    private boolean mIsClickLabel;
    /**
     * 判断是标签搜索还是普通搜索
     */
    private boolean mIsLabelSearch;
    private int mSelectLabelId;
    private int mPageType;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView must run before initData, because initData wires adapters and listeners onto
        // the views it looks up, and may start a label search at once.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        initView();
        initData();
    }

    /**
     * 默认状态下弹出键盘,当由标签页进入的就不弹出
     */
    private void setSoftInputMode() {
        // Normal entry opens the keyboard and label entry keeps it hidden; both use ADJUST_PAN.
        int mode = mPageType == SEARCH_NORMAL_PAGE_TYPE ? WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE |
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN : WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN |
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN;
        getWindow().setSoftInputMode(mode);
    }

    private void initView() {
        mEtSearch = (EditText) findViewById(R.id.search_input);
        mRvSearchResult = (RecyclerView) findViewById(R.id.search_recycler);
        mBtnSearch = (Button) findViewById(R.id.search_commit);
        mFlowLayout = (TagFlowLayout) findViewById(R.id.flowlayout);
        mRvRecommend = (RecyclerView) findViewById(R.id.rv_recommend);
        mLlLabelAndRecommend = (LinearLayout) findViewById(R.id.ll_label_recommend);
        mLlSearchResult = (LinearLayout) findViewById(R.id.ll_search_result);
        mLlLabel = (LinearLayout) findViewById(R.id.ll_label);
        mLlRecommend = (LinearLayout) findViewById(R.id.ll_recommend);
        mLlAdviceLabel = (LinearLayout) findViewById(R.id.ll_search_label);
        mTvAdviceLabel = (TextView) findViewById(R.id.tv_search_label);
        mBtnSearch.setOnClickListener(this);
        mTvAdviceLabel.setOnClickListener(this);
        findViewById(R.id.search_return).setOnClickListener(this);
        // Enables or disables the search button and switches between the tag/recommend panel and
        // the result panel as the text changes.
        mEtSearch.addTextChangedListener(textWatcher);
        //监听用户点击键盘上的搜索按钮
        mEtSearch.setOnEditorActionListener(this);
    }

    private void initData() {
        mSearchResultAdapter = new SearchResultAdapter(this, datas);
        // Results go through LoadMoreWrapper, so change notifications and the footer load state
        // are sent to the wrapper, not to the inner adapter.
        mLoadMoreWrapper = new LoadMoreWrapper(mSearchResultAdapter, true);
        LinearLayoutManager llManager = new LinearLayoutManager(this);
        mRvSearchResult.setLayoutManager(llManager);
        mRvSearchResult.setAdapter(mLoadMoreWrapper);
        mSearchResultAdapter.setOnItemClickListener(new SearchResultAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                TrackEvent.onTrack(SearchActivity.this, "search_result_click", R.string.talking_data_search_result_click);
                intentToProfileActivity(datas.get(position).id);
            }

            @Override
            public void onOperationClick(SearchBean.SearchData data, int position, int operationStatus) {
                operatePosition = position;
                // Status 2 is the unfollow path and needs a confirmation dialog first; the
                // unfollow request is sent later from onClick when the user confirms.
                if (operationStatus == 2) {
                    TrackEvent.onTrack(SearchActivity.this, "search_result_unfollow", R.string.talking_data_search_result_unfollow);
                    //如果是取消关注，则需要弹出一个对话框
                    showUnfollowDialog();
                } else {
                    TrackEvent.onTrack(SearchActivity.this, "search_result_follow", R.string.talking_data_search_result_follow);
                    onFollowOrRemoveClick(data.id, operationStatus);
                }
            }
        });
        //加载更多的监听
        mRvSearchResult.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // Sets the loading footer first, then checks whether another page exists. For
                // example, with totalPage 3 and defaultPageNo 1 it requests page 2; after that
                // succeeds it requests page 3; then 3 < 3 is false and the footer ends.
                mLoadMoreWrapper.setLoadState(LoadMoreWrapper.LoadMoreStatus.LOAD_MORE_LOADING);
                if (totalPage != -1) {
                    if (defaultPageNo < totalPage) {
                        // Requests the next page without changing defaultPageNo, so a failed
                        // load-more asks for the same page again next time.
                        searchUser(defaultPageNo + 1, defaultPageSize, REQUEST_LOAD_MORE);
                    } else {
                        mLoadMoreWrapper.setLoadState(LoadMoreWrapper.LoadMoreStatus.LOAD_MORE_END);
                    }
                } else {
                    mLoadMoreWrapper.setLoadState(LoadMoreWrapper.LoadMoreStatus.LOAD_MORE_END);
                }
            }
        });
        mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Reads mLabels at tap time, so it uses the list that the REQUEST_LEABEL response
                // stored.
                LabelBean labelBean = mLabels.get(position);
                labelSearch(labelBean);
                return true;
            }
        });
        //推荐主播
        mRecommendAdapter = new SearchRecommendAdapter(this, mAnchors);
        // Recommended anchors show in a three-column grid, with 10dp spacing converted to pixels.
        mRvRecommend.setLayoutManager(new GridLayoutManager(this, 3));
        int margin = DensityUtil.dip2px(10);
        SpacesItemDecoration decoration = new SpacesItemDecoration(0, margin, 0, margin);
        mRvRecommend.addItemDecoration(decoration);
        mRvRecommend.setAdapter(mRecommendAdapter);
        mRecommendAdapter.setOnItemClickListener(new SearchRecommendAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos, AnchorBean.Anchor anchor) {
                intentToProfileActivity(anchor.id);
            }
        });
        // Tags and random anchors are requested on every create, even when judgePageType then goes
        // straight to a label search.
        mSearchPresenter.getLabels(REQUEST_LEABEL);
        mSearchPresenter.randomAnchor(REQUEST_ANCHOR);
        //判断是哪个页面跳转过来的
        judgePageType(getIntent());
    }

    private void labelSearch(LabelBean labeBean) {
        //表示从标签中进入搜索页面
        mIsLabelSearch = true;
        //设置输入框中的文字为标签名称
        mSelectLabelId = labeBean.id;
        // The flag has to be set before setText, because setText triggers afterTextChanged right
        // away.
        mIsClickLabel = true;
        mEtSearch.setText(labeBean.name);
        // Puts the cursor at the end of the tag name.
        mEtSearch.setSelection(mEtSearch.getText().toString().length());
        //重置标志位
        defaultPageNo = 1;
        searchUser(defaultPageNo, defaultPageSize, REQUEST_SEARCH);
    }
    @Override
    public void unSubscribe() {
        mSearchPresenter.unSubscribe();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search_return:
                //返回
                finish();
                break;
            case R.id.search_commit:
                //点击搜索图标
                TrackEvent.onTrack(this, "search_icon_click", R.string.talking_data_search_icon_click);
                // A search from the button is a plain text search, so the label mode from any
                // earlier tag tap is turned off.
                defaultPageNo = 1;
                mIsLabelSearch = false;
                searchUser(defaultPageNo, defaultPageSize, REQUEST_SEARCH);
                break;
            case R.id.unfollow_confirm:
                //取消关注
                dialog.dismiss();
                // Unfollows the row saved in operatePosition when the dialog was opened.
                onFollowOrRemoveClick(datas.get(operatePosition).id, 2);
                break;
            case R.id.unfollow_cancel:
                //再想一下
                dialog.dismiss();
                break;
            case R.id.tv_search_label:
                mIsLabelSearch = true;
                defaultPageNo = 1;
                searchUser(defaultPageNo, defaultPageSize, REQUEST_SEARCH);
                break;
        }
    }

    @Override
    public void prepareRequest(int requestType) {
        // The loading indicator appears for every request type, including load-more and the
        // startup tag and anchor requests.
        showLoading(R.string.loading_default_text);
    }

    @Override
    public void loadCompleted(int requestType) {
        dismissLoading();
    }

    @Override
    public void loadDataSucceed(int requestType, Object result) {
        dismissLoading();
        if (requestType == REQUEST_SEARCH) {
            SearchBean searchBean = (SearchBean) result;
            // Only result code 1002 counts as success here. totalPage is updated only in that
            // case, so a failed search keeps the previous page count.
            if (searchBean.resultCode == 1002) {
                displayResult(searchBean);
                totalPage = searchBean.totalPage;
            } else {
                mRvSearchResult.setVisibility(View.GONE);
                ToastUtil.showShortMessage(this, R.string.loading_server_error);
            }
        } else if (requestType == REQUEST_LOAD_MORE) {
            SearchBean searchBean = (SearchBean) result;
            if (searchBean.resultCode == 1002) {
                // The page counter goes up only after the server returns the page, which keeps it
                // equal to the last page actually loaded.
                defaultPageNo++;
                loadMore(searchBean);
            } else {
                mLoadMoreWrapper.setLoadState(LoadMoreWrapper.LoadMoreStatus.LOAD_MORE_COMPLETE);
                ToastUtil.showShortMessage(this, R.string.loading_server_error);
            }
        } else if (requestType == REQUEST_FOLLOW) {
            FollowOrRemoveBean followOrRemoveBean = (FollowOrRemoveBean) result;
            if (followOrRemoveBean.resultCode == 1200) {
                // The new follow status is taken from the response's dataCollection, not from the
                // status that was sent.
                datas.get(operatePosition).followStatus = followOrRemoveBean.dataCollection;
                mLoadMoreWrapper.notifyDataSetChanged();
                Log.i("ABC", "关注成功");
            } else {
                Log.i("ABC", "关注失败");
            }
        } else if (requestType == REQUEST_REMOVE) {
            FollowOrRemoveBean followOrRemoveBean = (FollowOrRemoveBean) result;
            if (followOrRemoveBean.resultCode == 1201) {
                // After a successful unfollow (code 1201), the row's status is set to 2.
                datas.get(operatePosition).followStatus = 2;
                mLoadMoreWrapper.notifyDataSetChanged();
                Log.i("ABC", "取消关注成功");
            } else {
                Log.i("ABC", "取消关注失败");
            }
        } else if (requestType == REQUEST_LEABEL) {
            LabelListBean leabelListBean = (LabelListBean) result;
            // Replaces the field with the server list; a null or empty list hides the whole tag
            // section.
            mLabels = leabelListBean.dataCollection;
            if (mLabels == null || mLabels.isEmpty()) {
                mLlLabel.setVisibility(View.GONE);
            } else {
                mLlLabel.setVisibility(View.VISIBLE);
                LabelUtil.setLabels(mFlowLayout, mLabels, this, R.layout.item_label);
            }
        } else if (requestType == REQUEST_ANCHOR) {
            AnchorBean anchorBean = (AnchorBean) result;
            // The adapter is given the new list through refreshAdapter; an empty or null result
            // hides the recommend section.
            mAnchors = anchorBean.dataCollection;
            if (mAnchors == null || mAnchors.isEmpty()) {
                mLlRecommend.setVisibility(View.GONE);
            } else {
                //显示推荐的主播
                mLlRecommend.setVisibility(View.VISIBLE);
                mRecommendAdapter.refreshAdapter(mAnchors);
            }
        }
    }

    public void intentToProfileActivity(int userId) {
        Intent intent = new Intent(this, ProfileActivity.class);
        intent.putExtra("profile_user_id", userId);
        startActivity(intent);
    }

    @Override
    public void loadDataError(int requestType, Throwable throwable) {
        // Every failure shows the same network-error toast, whatever the request type, and the
        // load-more footer state is left unchanged.
        dismissLoading();
        ToastUtil.showShortMessage(this, R.string.loading_network_error);
    }

    @Override
    public String getSearchContent() {
        return mEtSearch.getText().toString();
    }

    /**
     * 搜索用户
     */
    public void searchUser(int defaultPageNo, int defaultPageSize, int requestType) {
        // The parameters shadow the fields of the same name. The request also reads the current
        // input text and the label mode and id fields, so set those before calling.
        SearchRequest request = new SearchRequest(mIsLabelSearch,mSelectLabelId,getSearchContent(), defaultPageNo, defaultPageSize);
        mSearchPresenter.searchUser(request, requestType);
    }

    /**
     * 显示搜索返回的结果
     */
    private void displayResult(SearchBean searchBean) {
        //隐藏标签和推荐主播的列表
        mLlLabelAndRecommend.setVisibility(View.GONE);
        //显示搜索结果的列表
        mLlSearchResult.setVisibility(View.VISIBLE);
        // A finished search always hides the suggestion row and replaces the result panel's
        // contents.
        mLlAdviceLabel.setVisibility(View.GONE);
        if (searchBean.dataCollection != null) {
            datas.clear();
            datas.addAll(searchBean.dataCollection);
            mLoadMoreWrapper.notifyDataSetChanged();
            mRvSearchResult.setVisibility(View.VISIBLE);
        } else {
            datas.clear();
            mLoadMoreWrapper.notifyDataSetChanged();
            mRvSearchResult.setVisibility(View.GONE);
            ToastUtil.showShortMessage(this, R.string.search_result_empty);
        }
    }

    private void loadMore(SearchBean searchBean) {
        if (searchBean.dataCollection != null) {
            datas.addAll(searchBean.dataCollection);
            // An empty page ends paging even if totalPage says more pages exist.
            if (searchBean.dataCollection.size() > 0) {
                mLoadMoreWrapper.setLoadState(LoadMoreWrapper.LoadMoreStatus.LOAD_MORE_COMPLETE);
            } else {
                mLoadMoreWrapper.setLoadState(LoadMoreWrapper.LoadMoreStatus.LOAD_MORE_END);
            }
        } else {
            mLoadMoreWrapper.setLoadState(LoadMoreWrapper.LoadMoreStatus.LOAD_MORE_END);
        }
    }

    private void onFollowOrRemoveClick(int userId, int followStatus) {
        FollowOrRemoveRequest request = new FollowOrRemoveRequest(followStatus, userId);
        // Status 2 goes to REQUEST_REMOVE and any other value to REQUEST_FOLLOW, so
        // loadDataSucceed checks the matching success code.
        if (followStatus == 2) {
            mSearchPresenter.followOrRemove(request, REQUEST_REMOVE);
        } else {
            mSearchPresenter.followOrRemove(request, REQUEST_FOLLOW);
        }
    }

    private void showUnfollowDialog() {
        // The dialog is built once, and its two buttons are routed to this activity's onClick.
        if (dialog == null) {
            dialog = new CustomBottomDialog(this, R.layout.layout_unfollow_dialog);
            dialog.findViewById(R.id.unfollow_confirm).setOnClickListener(this);
            dialog.findViewById(R.id.unfollow_cancel).setOnClickListener(this);
        }
        dialog.show();
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Clearing the input goes back to the tag/recommend panel and disables the search
            // button.
            if (getSearchContent().isEmpty()) {
                mBtnSearch.setEnabled(false);
                //输入框置空后，隐藏搜索该用户  标签的布局
                mLlAdviceLabel.setVisibility(View.GONE);
                mLlLabelAndRecommend.setVisibility(View.VISIBLE);
                mLlSearchResult.setVisibility(View.GONE);
            } else {
                mBtnSearch.setEnabled(true);
                // A change caused by a tag tap clears the flag, so the next typed change goes to
                // the else branch.
                if (mIsClickLabel) {
                    mLlAdviceLabel.setVisibility(View.GONE);
                    mIsClickLabel = false;
                } else {
                    mLlAdviceLabel.setVisibility(View.GONE);
                    // Puts the typed text into the suggestion string and renders it as HTML.
                    String str = getString(R.string.search_label_advice, getSearchContent());
                    mTvAdviceLabel.setText(Html.fromHtml(str));
                }

            }
        }
    };

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // The keyboard is hidden even when the input is empty; in that case no search is sent.
            InputMethodUtils.hideInputMethod(this);
            if (!TextUtils.isEmpty(mEtSearch.getText().toString())) {
                defaultPageNo = 1;
                mIsLabelSearch = false;
                searchUser(defaultPageNo, defaultPageSize, REQUEST_SEARCH);
            }
        }
        // Returns true every time, so the editor action is always treated as handled.
        return true;
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent to an existing instance is read the same way as the launch intent, so label
        // entry can start a new label search.
        judgePageType(intent);
    }

    private void judgePageType(Intent intent) {
        mPageType = intent.getIntExtra(PAGE_TYPE, SEARCH_NORMAL_PAGE_TYPE);
        // If label entry has no parcelable label, the panels are left as they were and no search
        // runs, but the keyboard is still hidden.
        if (mPageType == SEARCH_LABEL_PAGE_TYPE) {
            LabelBean bean = intent.getParcelableExtra(LABEL_BEAN);
            if (null != bean) {
                //隐藏标签和推荐主播的列表
                mLlLabelAndRecommend.setVisibility(View.GONE);
                //显示搜索结果的列表
                mLlSearchResult.setVisibility(View.VISIBLE);
                labelSearch(bean);
            }
        }
        // Runs after the page type is stored, because setSoftInputMode reads mPageType.
        setSoftInputMode();
    }
}
