/*
 * Shows a paged feed of short videos in two forms: a two-column grid and a full-screen vertical
 * pager that plays one item at a time through a Tencent live player. Feed pages come from a
 * presenter, and the results return through loadDataSucceed, keyed by request code. A first page
 * replaces the shared list mDetails, which both adapters read, and later pages are appended to it.
 * From the pager a user can like a video, send a gift over the bound socket service, or place a
 * call; a call creates an order first and opens the chat screen only when the order reply arrives.
 * A phone-binding bottom dialog gates these actions, and lifecycle callbacks pause, resume and
 * release the player and unbind the service.
 */
package marriage.uphone.com.marriage.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.adapter.VideoShowAdapter;
import marriage.uphone.com.marriage.adapter.VideoShowListAdapter;
import marriage.uphone.com.marriage.anim.ShowAnmation;
import marriage.uphone.com.marriage.app.MyApplication;
import marriage.uphone.com.marriage.base.BaseAppCompatActivity;
import marriage.uphone.com.marriage.base.BaseBean;
import marriage.uphone.com.marriage.base.BaseFragment;
import marriage.uphone.com.marriage.base.IBaseView;
import marriage.uphone.com.marriage.bean.EnjoyBean;
import marriage.uphone.com.marriage.bean.OrderBean;
import marriage.uphone.com.marriage.bean.SmsBean;
import marriage.uphone.com.marriage.bean.VideoShowBean;
import marriage.uphone.com.marriage.config.ServerConfig;
import marriage.uphone.com.marriage.cptr.PtrClassicFrameLayout;
import marriage.uphone.com.marriage.cptr.PtrDefaultHandler;
import marriage.uphone.com.marriage.cptr.PtrFrameLayout;
import marriage.uphone.com.marriage.listener.EndlessRecyclerOnScrollListener;
import marriage.uphone.com.marriage.presenter.VideoShowPresenter;
import marriage.uphone.com.marriage.request.BindPhoneRequest;
import marriage.uphone.com.marriage.request.CreateOrderRequest;
import marriage.uphone.com.marriage.request.SmsRequest;
import marriage.uphone.com.marriage.request.VideoPraiseRequest;
import marriage.uphone.com.marriage.request.VideoShowRequest;
import marriage.uphone.com.marriage.service.SocketService;
import marriage.uphone.com.marriage.service.SocketServiceConnection;
import marriage.uphone.com.marriage.utils.DensityUtil;
import marriage.uphone.com.marriage.utils.GiftDialogUtil;
import marriage.uphone.com.marriage.utils.GsonUtil;
import marriage.uphone.com.marriage.utils.NimUtil;
import marriage.uphone.com.marriage.utils.SharedPreferenceUtil;
import marriage.uphone.com.marriage.utils.StringUtils;
import marriage.uphone.com.marriage.utils.TimeCount;
import marriage.uphone.com.marriage.utils.ToastUtil;
import marriage.uphone.com.marriage.utils.TrackEvent;
import marriage.uphone.com.marriage.utils.UserDataUtils;
import marriage.uphone.com.marriage.view.activity.CoverSettingActivity;
import marriage.uphone.com.marriage.view.activity.LoboWebViewActivity;
import marriage.uphone.com.marriage.view.activity.LoginHomeActivity;
import marriage.uphone.com.marriage.view.activity.MainActivity;
import marriage.uphone.com.marriage.view.activity.ProfileActivity;
import marriage.uphone.com.marriage.view.activity.VideoChatActivity;
import marriage.uphone.com.marriage.widget.CustomAlertDialog;
import marriage.uphone.com.marriage.widget.CustomBottomDialog;
import marriage.uphone.com.marriage.widget.LoadMoreWrapper;
import marriage.uphone.com.marriage.widget.PagingScrollHelper;
import marriage.uphone.com.marriage.widget.SpacesItemDecoration;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the presenter's view, the player's event listener and the click handler for every
 * button, including those inside the bind dialog, so a single onClick switch routes all of them.
 */
public class VideoShowFragment extends BaseFragment implements IBaseView, ITXLivePlayListener, View.OnClickListener {

    /**
     * Request codes tag each presenter call so loadDataSucceed and loadDataError can tell the
     * replies apart; the _2 variants are used once the forced-binding path has been chosen.
     */
    private static final int REQUEST_BIND_CODE = 1;
    private static final int REQUEST_BIND_CODE_2 = 5;
    private static final int REQUEST_BIND_PHONE = 2;
    private static final int REQUEST_BIND_PHONE_2 = 6;
    private static int REQUEST_VIDEO_PRAISE = 3;
    /**
     * Not final: createOrder adds one before each order, so the first order uses 17 and the next
     * 18, and that code later picks the matching intent out of orderMap.
     */
    private static int REQUEST_CREATE_ORDER = 16;
    private static final int REQUEST_VIDEO_SHOW_DETAILS = 10;
    private static final int REQUEST_VIDEO_SHOW_LOAD_MORE = 11;

    private LinearLayout mLlVideoList;
    private PtrClassicFrameLayout mPtrClassicFrameLayout;
    private ImageButton mBtnToGrid;
    private ProgressBar mProgressBar;
    private TXCloudVideoView mTXCloudVideoView;
    private TXLivePlayer mTXLivePlayer = null;
    private TXLivePlayConfig mTXPlayConfig = null;
    private LoadMoreWrapper mLoadMoreWrapper;
    private VideoShowAdapter mVideoShowAdapter;
    private VideoShowListAdapter mVideoShowListAdapter;
    private LoadMoreWrapper mVideoPlayLoadMoreWrapper;
    private VideoShowPresenter mVideoShowPresenter;
    /**
     * Single list handed to both the grid adapter and the pager adapter; setDatas refills it in
     * place and loadMore appends to it, so both views read the same items.
     */
    private List<VideoShowBean.Detail> mDetails = new ArrayList<>();
    /**
     * Number of the last page that loaded successfully; it is advanced only in the load-more
     * success branch and reset to 1 on refresh or on a tab switch.
     */
    private int pageNo = 1;
    private int defaultSize = 10;
    /**
     * Stays -1 until a first-page reply sets it; while it is -1 both scroll listeners mark the
     * footer as ended instead of requesting more.
     */
    private int totalPage = -1;
    /**
     * Cleared by the first loadCompleted, so the blocking loading dialog appears only until then;
     * loadDataError dismisses the dialog but leaves this set.
     */
    private boolean firstLoading = true;
    /**
     * Last URL handed to startPlay, reused to replay the stream in onPlayEvent and to restart it
     * in resume.
     */
    private String mVideoUrl;
    /**
     * Index in mDetails of the row that is playing, or -1 when nothing should play (grid shown or
     * list just replaced).
     */
    private int mCurrentPlayPosition = -1;
    private RecyclerView mRvVideoShowGrid;
    private RecyclerView mRvVideoShowList;
    private PagingScrollHelper mPagingScrollHelper;
    /**
     * Set when the pager requests the final page so further bottom hits stop early; setDatas
     * clears it.
     */
    private boolean mHasLoadLastPage = false;
    /**
     * Set by pause when the player was not playing and was stopped rather than paused; resume then
     * restarts the stream instead of resuming it.
     */
    private boolean inTheBuffer = false;

    private SVGAImageView guide; // 新手引导动画
    /**
     * True while the full-screen pager is showing; the grid button clears it, and loadCompleted
     * checks it before making the tab bar transparent.
     */
    private boolean playMode = true;

    public boolean isPlayMode() {
        return playMode;
    }

    private boolean listType = true;//true 代表最新，false 代表推荐

    public TextView video_show_online_big, video_show_recommend_big, video_show_online_small,
            video_show_recommend_small;

    public ImageButton btn_to_grid2, btn_to_add, btn_to_add2;
    /**
     * Adapter position of the top visible item, updated by both scroll listeners and by page
     * changes; getCurrentUserId reads it.
     */
    private int currentPosition = 0;

    public View video_show_online_big_line, video_show_recommend_line;

    /**
     * Row views of pending praise requests keyed by position, so the praise reply can find the row
     * to update.
     */
    public Map<Integer, View> likeMap = new HashMap<>();

    /**
     * VideoChatActivity intents prepared by createOrder, keyed by each order's request code; the
     * order reply fills one with order data and starts it.
     */
    private Map<Integer, Intent> orderMap = new HashMap<>();


    /**
     * Binding to SocketService, used to send gifts and to emit call requests.
     */
    protected SocketServiceConnection connection;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video_show, null);
        // Bound with the first view only and unbound in onDestroy, so each fragment instance
        // holds exactly one binding.
        if (connection == null) {
            connection = new SocketServiceConnection();
            Intent service = new Intent(getContext(), SocketService.class);
            getContext().bindService(service, connection, getContext().BIND_AUTO_CREATE);
        }
        initView(view);
        return view;
    }

    private void initView(View view) {
        video_show_online_big = (TextView) view.findViewById(R.id.video_show_online_big);
        video_show_recommend_big = (TextView) view.findViewById(R.id.video_show_recommend_big);
        btn_to_grid2 = (ImageButton) view.findViewById(R.id.btn_to_grid2);
        btn_to_add = (ImageButton) view.findViewById(R.id.btn_to_add);
        btn_to_add2 = (ImageButton) view.findViewById(R.id.btn_to_add2);
        video_show_online_small = (TextView) view.findViewById(R.id.video_show_online_small);
        video_show_recommend_small = (TextView) view.findViewById(R.id.video_show_recommend_small);
        video_show_online_big_line = view.findViewById(R.id.video_show_online_big_line);
        video_show_recommend_line = view.findViewById(R.id.video_show_recommend_big_line);
        guide = (SVGAImageView) view.findViewById(R.id.guide);


        mLlVideoList = (LinearLayout) view.findViewById(R.id.ll_video_list);
        mPtrClassicFrameLayout = (PtrClassicFrameLayout) view.findViewById(R.id.ptr_video_show);
        mPtrClassicFrameLayout.disableWhenHorizontalMove(true);
        mPtrClassicFrameLayout.setEnabled(true);
        // Pull-to-refresh reloads page 1 of whichever list is selected; the refresh animation is
        // ended in loadDataSucceed or loadDataError.
        mPtrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                refresh();
            }
        });
        mBtnToGrid = (ImageButton) view.findViewById(R.id.btn_to_grid);

        mBtnToGrid.setOnClickListener(this);

        video_show_online_small.setOnClickListener(this);
        video_show_recommend_small.setOnClickListener(this);
        video_show_recommend_big.setOnClickListener(this);
        video_show_online_big.setOnClickListener(this);
        btn_to_grid2.setOnClickListener(this);
        btn_to_add2.setOnClickListener(this);
        btn_to_add.setOnClickListener(this);

        initRvVideoShowGrid(view);
        initRvVideoShowList(view);

        // Only user type 1 sees the two add buttons, which open the cover-setting screen.
        if (UserDataUtils.getUserType(getActivity()) == 1) {
            btn_to_add2.setVisibility(View.VISIBLE);
            btn_to_add.setVisibility(View.VISIBLE);
        } else {
            btn_to_add2.setVisibility(View.GONE);
            btn_to_add.setVisibility(View.GONE);
        }

        // The key defaults to true when absent, so the guide overlay shows until it is tapped
        // once; the tap stores false so later launches hide it.
        Boolean isFirst = (Boolean) SharedPreferenceUtil.get(getContext(), "isGuide", true);
        if (isFirst) {
            guide.setVisibility(View.VISIBLE);
            guide.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    guide.setVisibility(View.GONE);
                    SharedPreferenceUtil.put(getContext(), "isGuide", false);
                }
            });

        } else {
            guide.setVisibility(View.GONE);
        }

    }

    /**
     * Restyles the tab titles for the current listType and reloads page 1 of that list. The
     * literal 10 passed as request code equals REQUEST_VIDEO_SHOW_DETAILS, so the reply goes
     * through the refresh branch and replaces mDetails.
     */
    private void setTitleType() {
        if (listType) {
            video_show_online_small.setTextSize(16);
            video_show_recommend_small.setTextSize(18);
            video_show_online_big.setTextSize(18);
            video_show_online_big_line.setVisibility(View.VISIBLE);
            video_show_recommend_line.setVisibility(View.INVISIBLE);
            video_show_online_small.setTextSize(16);
            // Resetting pageNo makes the next load-more request page 2 of the newly chosen list.
            pageNo = 1;
            getVideoShowNew(pageNo, defaultSize, 10);
        } else {
            video_show_online_small.setTextSize(18);
            video_show_recommend_small.setTextSize(16);
            video_show_online_big.setTextSize(16);
            video_show_online_small.setTextSize(18);
            video_show_online_big_line.setVisibility(View.INVISIBLE);
            video_show_recommend_line.setVisibility(View.VISIBLE);
            pageNo = 1;
            getVideoShowDetails(pageNo, defaultSize, 10);
        }
        // The list restarts from its top, so the top visible position is reset with it.
        currentPosition = 0;

    }

    /**
     * Precondition: mDetails must hold an item at currentPosition; with an empty list the get
     * throws IndexOutOfBoundsException.
     */
    public int getCurrentUserId() {
        return mDetails.get(currentPosition).userId;
    }

    /**
     * Two-column grid with 5dp spacing between cells; scrolling to the end asks for the next page,
     * and tapping a cell opens the pager at that index.
     */
    private void initRvVideoShowGrid(View view) {
        mRvVideoShowGrid = (RecyclerView) view.findViewById(R.id.rv_video_show_grid);
        GridLayoutManager gridManager = new GridLayoutManager(getActivity(), 2);
        int size = DensityUtil.dip2px(5);
        SpacesItemDecoration decoration = new SpacesItemDecoration(0, size, size, 0);
        mRvVideoShowGrid.addItemDecoration(decoration);
        mRvVideoShowGrid.setLayoutManager(gridManager);
        mRvVideoShowGrid.setHasFixedSize(true);
        mRvVideoShowGrid.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                mLoadMoreWrapper.setLoadState(LoadMoreWrapper.LoadMoreStatus.LOAD_MORE_LOADING);
                // Ends the footer when no first page has arrived yet or pageNo has reached
                // totalPage; for example, totalPage 3 with pageNo 3 ends, while pageNo 2 requests
                // page 3. Because pageNo advances only on success, a failed request retries the
                // same page.
                if (totalPage == -1 || pageNo >= totalPage) {
                    mLoadMoreWrapper.setLoadState(LoadMoreWrapper.LoadMoreStatus.LOAD_MORE_END);
                } else {
                    getVideoShow(pageNo + 1, defaultSize, REQUEST_VIDEO_SHOW_LOAD_MORE);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (recyclerView == null) {
                    return;
                }
                // Takes the adapter position of the first laid-out child, the top-left visible
                // cell; if anything throws before the assignment, currentPosition keeps its old
                // value.
                int position = 0;
                if (recyclerView.getChildCount() > 0) {
                    try {
                        View firstVisibleItem = recyclerView.getChildAt(0);
                        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams)
                                firstVisibleItem.getLayoutParams();
                        position = layoutParams.getViewAdapterPosition();
                        currentPosition = position;
                        Log.e("****currentPosition", currentPosition + "");
                    } catch (Exception e) {


                    }
                }
            }
        });
        // The grid adapter reads mDetails directly; a tap switches to the pager at the tapped
        // index.
        mVideoShowAdapter = new VideoShowAdapter(getContext(), mDetails);
        mVideoShowAdapter.setOnItemClickListener(new VideoShowAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, VideoShowBean.Detail item) {
                setFullScreenList(position);

            }
        });


        // The wrapper adds the load-more footer, so data changes and footer state go through it
        // rather than through the bare adapter.
        mLoadMoreWrapper = new LoadMoreWrapper(mVideoShowAdapter, true);
        mRvVideoShowGrid.setAdapter(mLoadMoreWrapper);
    }

    /**
     * Switches to the pager by hiding the grid container and making the tab bar transparent, then
     * on a later main-loop pass refreshes the pager's layout manager and jumps to the given
     * position. Posting lets the visibility change apply first; playback is not started here.
     */
    public void setFullScreenList(final int position) {
        playMode = true;
        ((MainActivity) getActivity()).setTabTransparent();
        mLlVideoList.setVisibility(View.GONE);
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                mPagingScrollHelper.updateLayoutManger();
                mPagingScrollHelper.fastScrollToPosition(position);
            }
        });
    }

    /**
     * Vertical list driven by PagingScrollHelper so one item fills each page; its own end-of-list
     * listener fetches further pages.
     */
    private void initRvVideoShowList(View view) {
        mRvVideoShowList = (RecyclerView) view.findViewById(R.id.rv_video_show_list);
        LinearLayoutManager listManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mRvVideoShowList.setLayoutManager(listManager);
        mRvVideoShowList.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {

                // Once the request for the final page has gone out, further bottom hits return at
                // once instead of asking again.
                if (mHasLoadLastPage) {
                    return;
                }

                mLoadMoreWrapper.setLoadState(LoadMoreWrapper.LoadMoreStatus.LOAD_MORE_LOADING);
                if (totalPage == -1 || pageNo >= totalPage) {
                    mLoadMoreWrapper.setLoadState(LoadMoreWrapper.LoadMoreStatus.LOAD_MORE_END);
                } else {
                    // The next request fetches the last page, so it is marked; for example,
                    // totalPage 4 with pageNo 3 asks for page 4 and sets the flag.
                    if (pageNo == totalPage - 1) {
                        mHasLoadLastPage = true;
                    }
                    getVideoShow(pageNo + 1, defaultSize, REQUEST_VIDEO_SHOW_LOAD_MORE);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (recyclerView == null) {
                    return;
                }
                int position = 0;
                if (recyclerView.getChildCount() > 0) {
                    try {
                        View firstVisibleItem = recyclerView.getChildAt(0);
                        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams)
                                firstVisibleItem.getLayoutParams();
                        position = layoutParams.getViewAdapterPosition();
                        currentPosition = position;
                        Log.e("****currentPositioneee:", currentPosition + "");
                    } catch (Exception e) {
                    }
                }
            }

        });
        mPagingScrollHelper = new PagingScrollHelper();
        mPagingScrollHelper.setOnPageChangeListener(new PagingScrollHelper.onPageChangeListener() {
            @Override
            public void onPageChange(int index) {
                // a page reached by a jump (a video picked in the grid) makes no scroll state change
                currentPosition = index;
                // A repeated report for the page that is already playing returns early, so the
                // stream is not restarted from the start.
                if (mCurrentPlayPosition == index && mTXLivePlayer != null && mTXLivePlayer.isPlaying()) {
                    return;
                }
                // Recording the index before playWithVideoView matters because that method reads
                // mCurrentPlayPosition to pick the row and URL.
                mCurrentPlayPosition = index;
                playWithVideoView();
            }
        });
    }

    /**
     * Builds a new pager adapter over mDetails each time a first page arrives, wraps it with a
     * footer and attaches it to the pager; its callbacks route portrait, call, like, gift and
     * double-tap actions.
     */
    private void setVideoShowPlayAdapter() {
        mVideoShowListAdapter = new VideoShowListAdapter(getContext(), mDetails);
        mVideoShowListAdapter.setOnItemClickListener(new VideoShowListAdapter.OnItemClickListener() {
            @Override
            public void onPortraitClick(int position, VideoShowBean.Detail item) {
                intentToProfileActivity(item.userId);
            }

            @Override
            public void onCallBtnClick(int position, VideoShowBean.Detail item) {
                // Checked before the busy and login tests, so an unbound user gets the bind dialog
                // even for a busy item.
                if (UserDataUtils.getUserIsBind(getContext()) == 2) {
                    showBindDialog(false);
                    return;
                }
                int currentUserId = UserDataUtils.getUserId(getContext());

                // An item whose status is 3 only shows the busy toast and places no order.
                if (item.status == 3) {
                    ToastUtil.showShortMessage(getContext(), getString(R.string.user_is_busy));
                    return;
                }

                // A user id of -1 sends the user to the login screen instead of ordering.
                if (currentUserId == -1) {
                    Intent intent = new Intent(getContext(), LoginHomeActivity.class);
                    startActivity(intent);
                } else {
                    if (UserDataUtils.getUserIsBind(getContext()) == 2) {
                        showBindDialog(false);
                        return;
                    }
                    TrackEvent.onTrack(getContext(), "show_call_click", R.string.talking_data_show_call_click);
                    createOrder(item.userId, currentUserId, item.yunxinId);
                }
            }

            @Override
            public void onLikeBtnClick(int position, VideoShowBean.Detail item, View view) {
                if (!checkLoginStatus()) {
                    return;
                }

                if (UserDataUtils.getUserIsBind(getContext()) == 2) {
                    showBindDialog(false);
                    return;
                }
                // isPriase 1 is the state the praise reply sets, so a liked item only shows the
                // message for code 21006 when the app has one; otherwise the row view is stored
                // under its position and the praise request goes out.
                if (item.isPriase != 1) {
                    likeMap.put(position, view);
                    praiseVideo(position, item);
                } else {
                    String msg = MyApplication.getContext().getCodeMessage(21006);
                    if (msg != null) {
                        ToastUtil.showShortMessage(MyApplication.getContext(), msg);
                    }

                }
            }

            @Override
            public void onGiftBtnClick(int position, VideoShowBean.Detail item, View view) {
                // 送礼（不能赠送给自己）
                if (!checkLoginStatus()) {
                    return;
                }

                if (UserDataUtils.getUserIsBind(getContext()) == 2) {
                    showBindDialog(false);
                    return;
                }

                // Gifts go out only from user type 0 to someone else; tapping on one's own item or
                // from any other type returns silently.
                if (item.userId == UserDataUtils.getUserId(getContext()) || UserDataUtils.getUserType(getContext()) != 0) {
                    return;
                }
                // The gift dialog utility is a shared instance; this listener captures the item,
                // position and row view, so a send from the dialog updates this row.
                GiftDialogUtil.getInstance(getActivity())
                        .setVideoShowGiftListener(new GiftDialogUtil.VideoShowGiftListener() {
                            @Override
                            public void sendGift(EnjoyBean.Data bean, GiftDialogUtil giftDialogUtil) {
                                VideoShowFragment.this.sendGift(bean, item, position, view, giftDialogUtil);
                            }
                        });
            }

            @Override
            public void onDoubleClick(int position, VideoShowBean.Detail item, View view) {
                if (!checkLoginStatus()) {
                    return;
                }

                if (UserDataUtils.getUserIsBind(getContext()) == 2) {
                    showBindDialog(false);
                    return;
                }
                // Once the user is logged in and bound, a double tap always plays the centre heart
                // animation, even on an already liked item, then takes the same praise path as the
                // like button.
                playCenterAnim();
                if (item.isPriase != 1) {
                    likeMap.put(position, view);
                    praiseVideo(position, item);
                } else {
                    String msg = MyApplication.getContext().getCodeMessage(21006);
                    if (msg != null) {
                        ToastUtil.showShortMessage(MyApplication.getContext(), msg);
                    }

                }
            }


        });
        mVideoPlayLoadMoreWrapper = new LoadMoreWrapper(mVideoShowListAdapter, true);
        mRvVideoShowList.setAdapter(mVideoPlayLoadMoreWrapper);
        // Attaches the paging helper to the list again after each adapter rebuild.
        mPagingScrollHelper.setUpRecycleView(mRvVideoShowList);
    }

    /**
     * Overlays a full-window container holding a 220dp heart centred on the screen, runs a 300 ms
     * fade-out while scaling from 0.4x to 1.6x about its centre, and removes the overlay when the
     * animation ends. Centring subtracts the size from the screen size and halves it; for example,
     * a 1080 px wide screen with a 660 px image gives a left margin of 210.
     */
    private void playCenterAnim() {
        final RelativeLayout container = new RelativeLayout(getContext());
        RelativeLayout.LayoutParams containerLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        containerLayoutParams.leftMargin = 0;
        containerLayoutParams.topMargin = 0;
        container.setLayoutParams(containerLayoutParams);
        ImageView view = new ImageView(getContext());
        int width = DensityUtil.dip2px(220);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, width);
        layoutParams.leftMargin = (MyApplication.screenWidth - width) / 2;
        layoutParams.topMargin = (MyApplication.screenHeight - width) / 2;
        Log.e("----", "playCenterAnim: " + layoutParams.leftMargin);
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        view.setLayoutParams(layoutParams);
        view.setImageResource(R.drawable.icon_dz_de);
        container.addView(view);
        //载入动画
        AnimationSet animationSet = new AnimationSet(true);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.4f, 1.6f, 0.4f, 1.6f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(scaleAnimation);
        animationSet.setDuration(300);
        animationSet.setAnimationListener(new MyAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
                // 动画结束后移除添加到窗口上的视图
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (getActivity().isFinishing()) {
                            return;
                        }
                        ((ViewGroup) container.getParent()).removeView(container);
                    }
                });

            }
        });
        view.startAnimation(animationSet);
        // The animation is set before the container is attached, and it runs once the container is
        // added to the window.
        if (getActivity().isFinishing()) {
            return;
        }
        WindowManager.LayoutParams windowParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        getActivity().getWindow().addContentView(container, windowParams);
    }

    //空实现的动画监听，按需覆盖
    class MyAnimationListener implements Animation.AnimationListener {

        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    }

    /**
     * Created on the first playSvga call and reused afterwards.
     */
    private SVGAParser parser;


    /**
     * Parses the named SVGA file asynchronously and plays it on the given view once parsing
     * completes; parse errors are ignored, leaving the view unchanged.
     */
    private void playSvga(final SVGAImageView svga, String fileName) {
        if (parser == null) {
            parser = new SVGAParser(getContext());
        }
        parser.parse(fileName, new SVGAParser.ParseCompletion() {
            public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                svga.setImageDrawable(drawable);
                svga.startAnimation();
            }

            public void onError() {
            }
        });
    }

    private void intentToLoginActivity() {
        Intent intent = new Intent(getContext(), LoginHomeActivity.class);
        getContext().startActivity(intent);
    }

    /**
     * A null or empty session counts as logged out; the login screen is opened and the caller
     * stops.
     */
    private boolean checkLoginStatus() {
        String session = UserDataUtils.getSession(getActivity());
        if (session == null || session.isEmpty()) {
            intentToLoginActivity();
            return false;
        }
        return true;
    }

    /**
     * Sends the gift over the socket service and handles the acknowledgement by posting UI work to
     * the main looper. On result 1300 it shows the row's new total as rewardTotalMoney plus the
     * gift price (1200 plus 50 shows as 1250), updates the dialog balance from buyerMoney, plays
     * the gift animation, caches the receiver's profile, and sends an IM message: a combo when
     * actionCode is -1, otherwise a plain gift message.
     */
    public void sendGift(EnjoyBean.Data item, VideoShowBean.Detail data, int position, View view, GiftDialogUtil giftDialogUtil) {
        connection.getSocketBinder().sendVideoShowGifts(data, item.id, new SocketService.AckListener() {
            @Override
            public void call(Object... args) {
                // The first ack argument is taken as the JSON reply; when it is null, nothing
                // happens.
                JSONObject result = (JSONObject) args[0];
                if (result != null) {
                    BaseBean baseBean = GsonUtil.convertClass(result.toString(), BaseBean.class);
                    if (baseBean.resultCode == 1300) {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                ((TextView) view.findViewById(R.id.video_gift_number))
                                        .setText(StringUtils.getThousandString(data.rewardTotalMoney + item.money));
                                try {
                                    JSONObject datas = result.getJSONObject("dataCollection");
                                    String blance = datas.getString("buyerMoney");
                                    giftDialogUtil.setUserMoney(blance);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                ShowAnmation.getInstance().showGiftAnim(data.nickName, getActivity(), item);
                                saveUserInfo(data.userId, data.nickName, data.portrait, data.yunxinId, data.gradeIcon, "1");
                                if (item.actionCode == -1) {
                                    NimUtil.sendCombo(item, getActivity(), data.yunxinId, data.nickName, data.userId, data.portrait, data.gradeIcon, 1);
                                } else {
                                    NimUtil.sendGiftMessage2(getActivity(), item, data.yunxinId, data.nickName);

                                }
                            }
                        });
                    }
                }

            }
        });
    }

    /**
     * The position rides on the request as its item index; the praise branch of loadDataSucceed
     * uses the response's itemIndex to find the row in likeMap and in the adapter list.
     */
    public void praiseVideo(int position, VideoShowBean.Detail item) {
        VideoPraiseRequest request = new VideoPraiseRequest(item.id + "", 0);
        request.setItemIndex(position);
        mVideoShowPresenter.praiseVideo(request, REQUEST_VIDEO_PRAISE);
    }

    /**
     * Returns at once for user type 1, so only other types place orders, and they build the
     * request with userId before toUserId and "1". The chat intent is prepared here with the
     * callee's ids and stored under a fresh request code; it starts only from loadDataSucceed
     * after a successful order reply.
     */
    public void createOrder(int toUserId, int userId, String nedid) {

        int type = UserDataUtils.getUserType(getContext());
        CreateOrderRequest request;
        if (type == 1) {
            return;
        }

        if (type == 1) {
            request = new CreateOrderRequest(toUserId + "", userId + "", "2", 1, "");
        } else {
            request = new CreateOrderRequest(userId + "", toUserId + "", "1", 1, "");
        }


        Intent intent = new Intent(getContext(), VideoChatActivity.class);
        intent.putExtra("toUserId", toUserId);
        intent.putExtra("toYunXinId", nedid);

        // Each call takes a new code, so replies to overlapping orders map back to their own
        // intents.
        REQUEST_CREATE_ORDER = REQUEST_CREATE_ORDER + 1;
        orderMap.put(REQUEST_CREATE_ORDER, intent);
        mVideoShowPresenter.createOrder(request, REQUEST_CREATE_ORDER);
    }

    /**
     * Stops whatever is playing, then looks up the row view for mCurrentPlayPosition; if that row
     * is not laid out yet, it returns with playback stopped. Otherwise it binds the player to that
     * row's video view, shows the row's spinner and starts the item's URL. The index must be valid
     * in mDetails, because get runs before the view check.
     */
    private void playWithVideoView() {
        stopPlay();
        VideoShowBean.Detail detail = mDetails.get(mCurrentPlayPosition);
        View view = mRvVideoShowList.getLayoutManager().findViewByPosition(mCurrentPlayPosition);
        if (view == null) {
            return;
        }
        mTXCloudVideoView = (TXCloudVideoView) view.findViewById(R.id.tx_cloud_vidio_view);
        mProgressBar = (ProgressBar) view.findViewById(R.id.progress);
        mProgressBar.setVisibility(View.VISIBLE);
        startPlay(detail.videoUrl);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Keeps the screen on while this activity's window is shown.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The presenter must exist before refresh sends the first request, and the player must
        // exist before any row can play.
        mVideoShowPresenter = new VideoShowPresenter(this);
        initPlayer();
        refresh();
    }

    /**
     * Always requests page 1 with a size of 10 under the refresh code, so the reply replaces the
     * list.
     */
    public void refresh() {
        this.pageNo = 1;
        getVideoShow(1, 10, REQUEST_VIDEO_SHOW_DETAILS);
    }

    /**
     * Configured once and reused by every startPlay: it caches up to 10 items under the app's
     * files directory, uses hardware decoding, and reports events to onPlayEvent, which drives the
     * spinner and replay.
     */
    private void initPlayer() {
        mTXLivePlayer = new TXLivePlayer(getContext());
        mTXPlayConfig = new TXLivePlayConfig();
        mTXPlayConfig.setAutoAdjustCacheTime(true);
        mTXPlayConfig.setCacheFolderPath(getContext().getFilesDir().getAbsolutePath());
        mTXPlayConfig.setMaxCacheItems(10);
        mTXLivePlayer.setPlayListener(this);
        mTXLivePlayer.enableHardwareDecode(true);//硬件解码
        mTXLivePlayer.setRenderRotation(0);
        mTXLivePlayer.setConfig(mTXPlayConfig);
    }

    /**
     * The URL is stored first so replay and resume use the same stream; when no row view has been
     * found yet, the player keeps whatever view it had.
     */
    private void startPlay(String videoUrl) {
        mVideoUrl = videoUrl;
        if (mTXLivePlayer != null) {
            if (mTXCloudVideoView != null)
                mTXLivePlayer.setPlayerView(mTXCloudVideoView);
            mTXLivePlayer.startPlay(videoUrl, 6);
        }
    }

    private void stopPlay() {
        if (mTXLivePlayer != null) {
            mTXLivePlayer.stopPlay(true); // true代表清除最后一帧画面
        }
    }

    /**
     * Builds the recommended-list request from page, size and the current user id; getVideoShow
     * routes here when listType is false.
     */
    private void getVideoShowDetails(int pageNo, int defaultSize, int requestCode) {
        int userId = UserDataUtils.getUserId(getActivity());
        VideoShowRequest request = new VideoShowRequest(pageNo, defaultSize, userId);
        mVideoShowPresenter.getVideoShowList(request, requestCode);
    }

    /**
     * listType picks the newest or the recommended endpoint.
     */
    private void getVideoShow(int pageNo, int defaultSize, int requestCode) {
        if (listType) {
            getVideoShowNew(pageNo, defaultSize, requestCode);
        } else {
            getVideoShowDetails(pageNo, defaultSize, requestCode);
        }
    }

    /**
     * Builds the newest-list request from the same fields; reached when listType is true.
     */
    private void getVideoShowNew(int pageNo, int defaultSize, int requestCode) {
        int userId = UserDataUtils.getUserId(getActivity());
        VideoShowRequest request = new VideoShowRequest(pageNo, defaultSize, userId);
        mVideoShowPresenter.getVideoShowNew(request, requestCode);
    }

    @Override
    public void prepareRequest(int requestType) {
        if (firstLoading && getActivity() != null) {
            ((BaseAppCompatActivity) getActivity()).showLoading(R.string.loading_default_text);
        }
    }

    @Override
    public void loadCompleted(int requestType) {
        if (firstLoading && getActivity() != null) {
            firstLoading = false;
            ((BaseAppCompatActivity) getActivity()).dismissLoading();
            if (((MainActivity) getActivity()).isVideoShowTab() && isPlayMode()) {
                ((MainActivity) getActivity()).setTabTransparent();
            }
        }
    }

    @Override
    public void loadDataSucceed(int requestType, Object data) {
        if (requestType == REQUEST_VIDEO_SHOW_DETAILS) {
            if (mPtrClassicFrameLayout.isRefreshing()) {
                mPtrClassicFrameLayout.refreshComplete();
            }
            VideoShowBean baseBean = (VideoShowBean) data;
            // Only result 1003 is used; totalPage is taken even when dataCollection is null, while
            // the list is left untouched in that case.
            if (baseBean.resultCode == 1003) {
                if (baseBean.dataCollection != null) {
                    setDatas(baseBean.dataCollection);
                }
                this.totalPage = baseBean.totalPage;

            }
        } else if (requestType == REQUEST_VIDEO_SHOW_LOAD_MORE) {
            VideoShowBean baseBean = (VideoShowBean) data;
            if (baseBean.resultCode == 1003) {
                // pageNo advances only on success, so the next load-more continues after the page
                // just added.
                pageNo++;
                loadMore(baseBean);
            } else {
                ToastUtil.showShortMessage(getContext(), R.string.loading_server_error);
                mLoadMoreWrapper.setLoadState(LoadMoreWrapper.LoadMoreStatus.LOAD_MORE_COMPLETE);
            }
        } else if (requestType == REQUEST_VIDEO_PRAISE) {
            final BaseBean baseBean = (BaseBean) data;
            if (baseBean.resultCode == 1003) {

                // Marks the item liked, adds one to its count (41 becomes 42 on screen), selects
                // the like icon and plays like.svga inside the stored row.
                VideoShowBean.Detail item = mVideoShowListAdapter.getDetails().get(baseBean.itemIndex);
                mVideoShowListAdapter.getDetails().get(baseBean.itemIndex).isPriase = 1;
                mVideoShowListAdapter.getDetails().get(baseBean.itemIndex).praiseTimes = item.praiseTimes + 1;
                View view = likeMap.get(baseBean.itemIndex);
                ImageView stateView = (ImageView) view.findViewById(R.id.video_like_state);
                TextView numberView = (TextView) view.findViewById(R.id.video_like_number);
                stateView.setSelected(true);
                numberView.setText(mVideoShowListAdapter.getDetails().get(baseBean.itemIndex).praiseTimes + "");
                playSvga((SVGAImageView) view.findViewById(R.id.video_like_svga), "like.svga");
            }

        } else if (requestType == REQUEST_BIND_CODE) {
            SmsBean bean = (SmsBean) data;
            // Result 1600 starts the 60-second resend countdown on the code button.
            if (bean.resultCode == 1600) {
                startCountdown();
            } else if (bean.resultCode == 10033) {   // 10033 code : 需要强制绑定
                showCompelBindDailog();
            }

        } else if (requestType == REQUEST_BIND_PHONE) {
            BaseBean bean = (BaseBean) data;
            // Result 1007 closes the dialog and stores the bound state 1, so later taps no longer
            // open the bind dialog.
            if (bean.resultCode == 1007) {
                ToastUtil.showShortMessage(getContext(), R.string.bind_phone_succeed);
                bindPhoneDialog.cancel();
                UserDataUtils.setUserIsBind(getContext(), 1);
            } else {
                ToastUtil.showShortMessage(getContext(), R.string.bind_phone_failed);
            }
        } else if (requestType == REQUEST_BIND_CODE_2) {
            SmsBean bean = (SmsBean) data;
            if (bean.resultCode == 1600) {
                startCountdown();
            }
        } else if (requestType == REQUEST_BIND_PHONE_2) {
            BaseBean bean = (BaseBean) data;
            if (bean.resultCode == 1007) {
                ToastUtil.showShortMessage(getContext(), R.string.bind_phone_succeed);
                bindPhoneDialog.cancel();
                UserDataUtils.setUserIsBind(getContext(), 1);
            } else {
                ToastUtil.showShortMessage(getContext(), R.string.bind_phone_failed);
            }
        } else {
            // Any other request code is treated as an order reply and matched against the keys
            // stored by createOrder.
            Iterator iter = orderMap.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry entry = (Map.Entry) iter.next();
                int key = (int) entry.getKey();
                if (key == requestType) {
                    OrderBean baseBean = (OrderBean) data;
                    Log.e("*****", "resultCode*********:" + baseBean.resultCode);
                    // On result 1100 it builds an IM video message, emits the call over the socket
                    // with the order id parsed from getOrderRedisId (which must be numeric or
                    // parseInt throws), sends the IM message, caches the callee's profile under
                    // their IM id, fills the stored intent with order details, and opens the chat
                    // screen.
                    if (baseBean.resultCode == 1100) {
                        Log.e("*****", "order19999:" + baseBean.dataCollection.getOrderRedisId());
                        Intent intent = orderMap.get(key);
                        String yunxinId = intent.getStringExtra("toYunXinId");
                        int calledUserId = +intent.getIntExtra("toUserId", 0);
                        IMMessage msg = NimUtil.createVideoMsg(getContext(), yunxinId);
                        connection.getSocketBinder().emitVideoCalls(getContext(), calledUserId, Integer.parseInt(baseBean.dataCollection.getOrderRedisId()),
                                msg.getUuid(), 1, 1);
                        NimUtil.sendVideoMsg(msg);
                        saveUserInfo(calledUserId, baseBean.dataCollection.getCalledNickName(), baseBean.dataCollection.getCalledPortrait(),
                                yunxinId, baseBean.dataCollection.getCalledGradeHeadUrl(), baseBean.dataCollection.getCalledUserType());
                        intent.putExtra("VIDEO_ORDER", Integer.parseInt(baseBean.dataCollection.getOrderRedisId()));
                        intent.putExtra("VIDEO_MSG_ID", msg.getUuid());
                        intent.putExtra("toUserId", calledUserId);
                        intent.putExtra("toYunXinId", yunxinId);
                        intent.putExtra("toPortrait", baseBean.dataCollection.getCalledPortrait());
                        intent.putExtra("toPrice", baseBean.dataCollection.getPrice());
                        intent.putExtra("toNickName", baseBean.dataCollection.getCalledNickName());
                        intent.putExtra("toGradeUrl", baseBean.dataCollection.getCalledGradeUrl());
                        intent.putExtra("toGrade", baseBean.dataCollection.getCalledGrade());
                        intent.putExtra("toUserType", baseBean.dataCollection.getCalledUserType());
                        intent.putExtra("userGrade", baseBean.dataCollection.getCallingGrade());
                        intent.putExtra("ORDER_DATA", baseBean.dataCollection);
                        startActivity(intent);
                        Log.e("*****", "order*********:");
                    } else if (baseBean.resultCode == 11003) {
                        initRechargeDialog(getString(R.string.profile_balance_not_enable));
                    } else if (baseBean.resultCode == 11004) {
                        showCommonDialog(getString(R.string.code_11004));
                    } else if (baseBean.resultCode == 11005) {
                        showCommonDialog(getString(R.string.code_11005));
                    } else if (baseBean.resultCode == 11007) {
                        showCommonDialog(getString(R.string.code_11007));
                    } else if (baseBean.resultCode == 11011) {
                        showCommonDialog(getString(R.string.code_11011));
                    } else if (baseBean.resultCode == 11012) {
                        showCommonDialog(getString(R.string.code_11012));
                    }

                }
            }


        }
    }

    /**
     * Caches a profile as a JSON string in shared preferences under the IM id, so a later save for
     * the same id replaces the earlier one.
     */
    private void saveUserInfo(int calledUserId, String nickName, String portrait, String yunxinId, String gradeHeadUrl, String userType) {
        Map<String, String> map = new HashMap<>();
        map.put("userid", calledUserId + "");
        map.put("nickname", nickName);
        map.put("headurl", portrait);
        map.put("netid", yunxinId);
        map.put("gradeHeadUrl", gradeHeadUrl);
        map.put("userType", userType);
        JSONObject object = new JSONObject(map);
        SharedPreferenceUtil.put(getContext(), yunxinId, object.toString());
    }

    /**
     * The recharge dialog is built on first use and then reused, with only its message changing;
     * confirming opens the recharge web page with operation type 1.
     */
    private void initRechargeDialog(String tip) {

        if (tipRechargeDialog == null) {
            tipRechargeDialog = new CustomAlertDialog(getContext(), R.layout.layout_operater_dialog);
            tipRechargeDialog.findViewById(R.id.operator_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tipRechargeDialog.dismiss();
                }
            });
            ((TextView) tipRechargeDialog.findViewById(R.id.operator_confirm)).setText(R.string.video_recharge_goto);
            tipRechargeDialog.findViewById(R.id.operator_confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tipRechargeDialog.dismiss();
                    Intent intent_webview = new Intent(getActivity(), LoboWebViewActivity.class);
                    intent_webview.putExtra("WEB_TITLE",
                            getActivity().getString(R.string.recharge_title));
                    intent_webview.putExtra("OPERATION_TYPE", 1);
                    intent_webview.putExtra("WEB_URL", ServerConfig.RECHARGE_H5);
                    startActivity(intent_webview);
                }
            });
            tipRechargeContent = (TextView) tipRechargeDialog.findViewById(R.id.operator_content);
        }
        tipRechargeContent.setText(tip);
        tipRechargeDialog.show();
    }


    private TextView tipRechargeContent = null;
    private CustomAlertDialog tipRechargeDialog;
    private CustomAlertDialog commonDialog;

    /**
     * A single confirm-only dialog is created once and reused for every order error message.
     */
    private void showCommonDialog(String tip) {
        if (commonDialog == null) {
            commonDialog = new CustomAlertDialog(getContext(), R.layout.layout_confirm_dialog);
            commonDialog.findViewById(R.id.confirm_confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    commonDialog.dismiss();
                }
            });
        }
        ((TextView) commonDialog.findViewById(R.id.confirm_content)).setText(tip);
        commonDialog.show();
    }

    /**
     * Refills mDetails in place so both adapters keep the same list, resets the play and last-page
     * state, scrolls the grid to its top and rebuilds the pager adapter. After 200 ms, if the grid
     * is hidden and the list is not empty, it plays item 0; the delay lets the new adapter lay out
     * rows first, since playWithVideoView does nothing when a row has no view.
     */
    private void setDatas(List<VideoShowBean.Detail> detailList) {
        mDetails.clear();
        mDetails.addAll(detailList);
        mLoadMoreWrapper.notifyDataSetChanged();
        mCurrentPlayPosition = -1;
        mHasLoadLastPage = false;
        mRvVideoShowGrid.smoothScrollToPosition(0);
        setVideoShowPlayAdapter();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mLlVideoList.getVisibility() != View.VISIBLE && !mDetails.isEmpty()) {
                    mCurrentPlayPosition = 0;
                    playWithVideoView();
                }
            }
        }, 200L);
    }

    /**
     * A non-empty page is appended and the pager wrapper is refreshed, and the footer returns to
     * complete; an empty or null page marks the footer as ended.
     */
    private void loadMore(VideoShowBean baseBean) {
        if (baseBean.dataCollection != null) {
            if (baseBean.dataCollection != null && baseBean.dataCollection.size() > 0) {
                mDetails.addAll(baseBean.dataCollection);
                if (mVideoPlayLoadMoreWrapper != null) {
                    mVideoPlayLoadMoreWrapper.notifyDataSetChanged();
                }
                mLoadMoreWrapper.setLoadState(LoadMoreWrapper.LoadMoreStatus.LOAD_MORE_COMPLETE);
            } else {
                mLoadMoreWrapper.setLoadState(LoadMoreWrapper.LoadMoreStatus.LOAD_MORE_END);
            }
        } else {
            mLoadMoreWrapper.setLoadState(LoadMoreWrapper.LoadMoreStatus.LOAD_MORE_END);
        }

    }


    @Override
    public void loadDataError(int requestType, Throwable throwable) {
        if (firstLoading && getActivity() != null) {
            ((BaseAppCompatActivity) getActivity()).dismissLoading();
        }
        if (requestType == REQUEST_VIDEO_SHOW_DETAILS && mPtrClassicFrameLayout.isRefreshing()) {
            mPtrClassicFrameLayout.refreshComplete();
        } else if (requestType == REQUEST_VIDEO_SHOW_LOAD_MORE) {
            mLoadMoreWrapper.setLoadState(LoadMoreWrapper.LoadMoreStatus.LOAD_MORE_COMPLETE);
        }
    }

    @Override
    public void onPlayEvent(int event, Bundle bundle) {
        if (event == 2006) { // 播放结束后重新播放
            if (mProgressBar != null) {
                mProgressBar.setVisibility(View.GONE);
            }
            startPlay(mVideoUrl);
        } else if (event == 2005) {
            if (mProgressBar != null) {
                mProgressBar.setVisibility(View.GONE);
            }
        } else if (event != 2004) {
            if (mProgressBar != null) {
                mProgressBar.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void onNetStatus(Bundle bundle) {
    }

    private void intentToProfileActivity(int userId) {
        TrackEvent.onTrack(getContext(), "show_profile_click", R.string.talking_data_show_profile_click);
        Intent intent = new Intent(getContext(), ProfileActivity.class);
        intent.putExtra("profile_user_id", userId);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_to_add:
            case R.id.btn_to_add2:
                intentToCoverSettingActivity(1);
                break;
            // btn_to_grid clears playMode and falls through into the btn_to_grid2 case, where the
            // branch on id does the rest: btn_to_grid2 opens the pager at item 0
            // (setFullScreenList sets playMode back to true), while btn_to_grid restores the tab
            // bar, stops playback, clears the play position and shows the grid.
            case R.id.btn_to_grid:
                playMode = false;
            case R.id.btn_to_grid2:
                if (v.getId() == R.id.btn_to_grid2) {
                    setFullScreenList(0);
                } else {
                    ((MainActivity) getActivity()).setTabNormal();
                    stopPlay();
                    mCurrentPlayPosition = -1;
                    mLlVideoList.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.video_show_online_small:
            case R.id.video_show_online_big:
                listType = true;
                setTitleType();
                break;
            case R.id.video_show_recommend_small:
            case R.id.video_show_recommend_big:
                listType = false;
                setTitleType();
                break;
            // The bind dialog's close, commit and code buttons share this listener.
            case R.id.bind_panel_close:
                bindPhoneDialog.dismiss();
                break;
            case R.id.bind_phone_commit:
                bindPhone();
                break;
            case R.id.bind_phone_get_verification_code:
                getSmsCode();
                break;
        }
    }

    private void intentToCoverSettingActivity(int dataType) {
        Intent intent = new Intent(getActivity(), CoverSettingActivity.class);
        intent.putExtra("dataType", dataType);
        intent.putExtra("userId", UserDataUtils.getUserId(getActivity()));
        startActivity(intent);
    }


    @Override
    public void onResume() {
        super.onResume();

        // A fragment that is not the visible page skips resume, so hidden tabs do not restart
        // playback.
        if (!getUserVisibleHint()) {
            return;
        }

        resume();
    }


    /**
     * Mirrors pause(). A stream stopped at pause is restarted only when a URL was ever set and a
     * row is still selected for play, and a paused one is resumed.
     */
    public void resume() {
        if (mTXLivePlayer != null) {
            if (inTheBuffer) {
                if (!TextUtils.isEmpty(mVideoUrl) && mCurrentPlayPosition != -1) {
                    startPlay(mVideoUrl);
                }
            } else {
                mTXLivePlayer.resume();
            }

        }
        if (mTXCloudVideoView != null) {
            mTXCloudVideoView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        pause();
    }

    /**
     * A playing stream is paused in place and inTheBuffer is cleared; otherwise the stream is
     * stopped with its last frame cleared and inTheBuffer is set, so resume restarts it from
     * mVideoUrl.
     */
    public void pause() {
        if (mTXLivePlayer != null) {
            if (mTXLivePlayer.isPlaying()) {
                inTheBuffer = false;
                mTXLivePlayer.pause();
            } else {
                inTheBuffer = true;
                mTXLivePlayer.stopPlay(true);
            }
        }
        if (mTXCloudVideoView != null) {
            mTXCloudVideoView.onPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the binding made in onCreateView; the player is stopped and nulled so the pause
        // and resume guards skip it afterwards.
        getContext().unbindService(connection);
        if (mTXCloudVideoView != null) {
            mTXCloudVideoView.onDestroy();
        }
        if (mTXLivePlayer != null) {
            mTXLivePlayer.stopPlay(true);
            mTXLivePlayer = null;
        }
    }

    private CustomBottomDialog bindPhoneDialog;
    private Button mGetSmsCode;
    private Button mBindCommit;
    private EditText mInputPhoneNum;
    private EditText mInputVerificationCode;
    private TextView bindTips;
    private TimeCount timeCount;

    /**
     * The bind dialog and its views are looked up once on first use and reused; hasChecked only
     * toggles the tips line, and every caller here passes false.
     */
    private void showBindDialog(boolean hasChecked) {
        if (bindPhoneDialog == null) {
            bindPhoneDialog = new CustomBottomDialog(getActivity(), R.layout.layout_bind_phone);
            bindPhoneDialog.findViewById(R.id.bind_panel_close).setOnClickListener(VideoShowFragment.this);
            mGetSmsCode = (Button) bindPhoneDialog.findViewById(R.id.bind_phone_get_verification_code);
            mBindCommit = (Button) bindPhoneDialog.findViewById(R.id.bind_phone_commit);
            mInputPhoneNum = (EditText) bindPhoneDialog.findViewById(R.id.bind_input_phone_num);
            mInputVerificationCode = (EditText) bindPhoneDialog.findViewById(R.id.bind_input_verify_code);
            bindTips = (TextView) bindPhoneDialog.findViewById(R.id.bind_tips);
            mGetSmsCode.setOnClickListener(VideoShowFragment.this);
            mBindCommit.setOnClickListener(VideoShowFragment.this);
            mInputVerificationCode.addTextChangedListener(textWatcher);
        }

        if (hasChecked) {
            bindTips.setVisibility(View.VISIBLE);
        } else {
            bindTips.setVisibility(View.GONE);
        }
        bindPhoneDialog.show();
    }

    public String getBindVerificationCode() {
        return mInputVerificationCode.getText().toString().trim();
    }


    public String getBindPhoneNum() {
        return mInputPhoneNum.getText().toString().trim();
    }

    private void startCountdown() {
        if (timeCount == null) {
            // Created once with 60000, 1000 and the code button, then restarted on each successful
            // code request.
            timeCount = new TimeCount(60000, 1000, mGetSmsCode);
        }
        timeCount.start();
        mGetSmsCode.setText(R.string.bind_phone_reget_verification_code);
    }

    /**
     * Enables commit only when the trimmed code is non-empty, so input made only of spaces keeps
     * it disabled.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (getBindVerificationCode().length() >= 1) {
                mBindCommit.setEnabled(true);
            } else {
                mBindCommit.setEnabled(false);
            }
        }
    };

    /**
     * Stops with a toast when the typed phone fails the check; ifCompel chooses the forced-binding
     * endpoint and its _2 request code.
     */
    private void getSmsCode() {
        if (!StringUtils.checkPhone(getBindPhoneNum())) {
            ToastUtil.showShortMessage(getActivity(), R.string.bind_phone_num_err);
            return;
        }
        SmsRequest request = new SmsRequest(getBindPhoneNum(), String.valueOf(3));
        if (ifCompel) {
            mVideoShowPresenter.getSmsCodeCfcompel(request, REQUEST_BIND_CODE_2);
        } else {
            mVideoShowPresenter.getSmsCode(request, REQUEST_BIND_CODE);
        }
    }

    /**
     * Set only by the forced-binding dialog's confirm button and not reset here, so once set it
     * stays true for the life of the fragment.
     */
    private boolean ifCompel = false;


    /**
     * Sends the typed phone and code; ifCompel picks the forced endpoint, and the reply closes the
     * dialog on success.
     */
    private void bindPhone() {
        BindPhoneRequest request = new BindPhoneRequest("----",
                getBindPhoneNum(), getBindVerificationCode());
        if (ifCompel) {
            mVideoShowPresenter.bindPhoneOfCompel(request, REQUEST_BIND_PHONE_2);
        } else {
            mVideoShowPresenter.bindPhone(request, REQUEST_BIND_PHONE);
        }

    }

    /**
     * Builds a new dialog on each call; confirming switches to the forced path and requests a code
     * again for the phone number already typed.
     */
    public void showCompelBindDailog() {
        final CustomAlertDialog compelDialog = new CustomAlertDialog(getActivity(), R.layout.layout_operater_dialog);
        compelDialog.findViewById(R.id.operator_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                compelDialog.dismiss();
            }
        });

        ((TextView) compelDialog.findViewById(R.id.operator_confirm)).setText(R.string.compel_go_on);
        compelDialog.findViewById(R.id.operator_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                compelDialog.dismiss();
                ifCompel = true;
                getSmsCode();
            }
        });
        TextView contentView = (TextView) compelDialog.findViewById(R.id.operator_content);
        contentView.setTextSize(14);
        contentView.setText(R.string.compel_bind_tip);
        compelDialog.show();
    }
}
