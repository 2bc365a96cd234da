/*
 * Shows one comment with its author and sends a reply typed under it. initBundle reads the comment
 * from the Intent. initView builds the presenter and fills the photo, nickname and text. send
 * posts the trimmed text with the comment's dcid, and the success or error callback enables the
 * button again and shows the message.
 */
package marriage.uphone.com.marriage.ui.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.app.MyApplication;
import marriage.uphone.com.marriage.base.MyBaseActivity;
import marriage.uphone.com.marriage.entitiy.CommentReply;
import marriage.uphone.com.marriage.mvp.presenter.iml.CommentListPresenterIml;
import marriage.uphone.com.marriage.mvp.view.IReplyView;
import marriage.uphone.com.marriage.utils.EditTextContainsEmojiUtils;
import marriage.uphone.com.marriage.utils.MyToastUtil;
import marriage.uphone.com.marriage.utils.StringUtils;
import marriage.uphone.com.marriage.utils.imageloader.ImageLoaderManager;

/**
 * 回复: answers the comment passed as the "commentReply" extra (from CommentReplyActivity).
 */
public class ReplyActivity extends MyBaseActivity implements IReplyView {

    @BindView(R.id.id_tv_title)
    TextView mTvTitle;
    @BindView(R.id.id_iv_head_photo)
    ImageView mIvHeadPhoto;
    @BindView(R.id.id_tv_nickname)
    TextView mTvNickname;
    @BindView(R.id.id_tv_content)
    TextView mTvContent;
    @BindView(R.id.id_et_content)
    EditText mEtContent;
    @BindView(R.id.id_btn_send)
    Button mBtnSend;

    MyApplication myApplication;
    CommentListPresenterIml commentListPresenterIml;
    /**
     * initView dereferences it, so the screen needs the "commentReply" extra to be present when it
     * opens.
     */
    private CommentReply.DataBean.ListBean commentReply;

    @Override
    protected int initLayout() {
        return R.layout.activity_reply;
    }

    @Override
    protected void initBundle() {
        commentReply = (CommentReply.DataBean.ListBean) getIntent().getSerializableExtra("commentReply");
    }

    @Override
    protected void initView() {
        myApplication = MyApplication.getMyApplication();
        commentListPresenterIml = new CommentListPresenterIml(this, myApplication.getHttpClient(), this);
        ImageLoaderManager.loadRoundImage(this, commentReply.getUser().getHead_photo(), mIvHeadPhoto, 200);
        mTvNickname.setText(commentReply.getUser().getNickname());
        mTvContent.setText(commentReply.getContent());
    }

    @Override
    protected void initTitle() {
        mTvTitle.setText("回复");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        new EditTextContainsEmojiUtils().initEditText(mEtContent);
    }

    @OnClick({R.id.id_iv_return, R.id.id_btn_send})
    public void onViewClicked(View view) {
        // Both the back arrow and the send button arrive here and are told apart by view id.
        switch (view.getId()) {
            case R.id.id_iv_return:
                finish();
                break;
            case R.id.id_btn_send:
                send();
                break;
        }
    }

    private void send() {
        // Leading and trailing spaces are trimmed, so input made only of spaces counts as empty
        // and is refused with a toast.
        String content = mEtContent.getText().toString().trim();
        if (StringUtils.isEmpty(content)) {
            MyToastUtil.showMakeTextShort(this, "回复内容不能为空");
            return;
        }
        // Enabled again by the answer, so one reply is not sent twice.
        mBtnSend.setEnabled(false);
        // The reply is addressed by the comment's dcid, turned into a String.
        commentListPresenterIml.reply(myApplication.getUserId_2(), myApplication.getToken(), String.valueOf(commentReply.getDcid()), content);
    }

    @Override
    public void replyCorrect(Object object) {
        mBtnSend.setEnabled(true);
        // The success value is cast to String, so the presenter must pass the message text; finish
        // is handed to the toast as its follow-up action.
        MyToastUtil.showMakeTextShort(this, (String) object, () -> finish());
    }

    @Override
    public void replyError(String str) {
        // Enabled again so the user can retry after an error; the typed text stays in the field.
        mBtnSend.setEnabled(true);
        MyToastUtil.showMakeTextShort(this, str);
    }
}
