/*
 * Turns a ranking list into RecyclerView rows, where each row's data is an inner list whose first
 * element is the ranked user and whose optional second element is a paired partner shown beside
 * them. onCreateViewHolder always inflates the normal row layout into a NormalViewHolder, and
 * onBindViewHolder fills it with the rank number, online status, VIP badge, portrait with grade
 * frame, nickname, grade icon and partner block. A nickname is replaced by a local remark from
 * RemarksUtil.remarkMap when one exists. Taps on the row, the portrait or the partner portrait go
 * to the OnItemClickListener given through setOnItemClickListener, which is read at tap time, so
 * it may be set before or after binding. onBindTopView and TopViewHolder apply the same rules to a
 * combined view that shows the first three entries at once.
 */
package marriage.uphone.com.marriage.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.bean.RankingListDetailsBean;
import marriage.uphone.com.marriage.utils.PictureUtil;
import marriage.uphone.com.marriage.utils.RemarksUtil;
import marriage.uphone.com.marriage.widget.CustomDot;
import marriage.uphone.com.marriage.widget.CustomStrokeRoundView;

/**
 * Keeps the caller's list by reference, so changes to it must be followed by the usual
 * RecyclerView notify calls for getItemCount and binding to stay in step with the data.
 */
public class RankingContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * The outer index is the adapter position. Each inner list needs at least one element, and
     * only a size of exactly 2 shows the partner, so a size of 3 or more is bound as if it had no
     * partner.
     */
    private List<List<RankingListDetailsBean.RankingDetails>> details;
    private final static int TOP_VIEW_TYPE = 0;
    private final static int NORMAL_VIEW_TYPE = 1;
    /**
     * Null until setOnItemClickListener is called; every click handler checks it at tap time, so
     * taps before then are ignored.
     */
    private OnItemClickListener onItemClickListener;

    /**
     * Stores the context used for inflation and string lookups, and stores the list itself; it is
     * not copied.
     */
    public RankingContentAdapter(Context context, List<List<RankingListDetailsBean.RankingDetails>> details) {
        this.mContext = context;
        this.details = details;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is not consulted and every row is a NormalViewHolder, which onBindViewHolder
        // relies on when it casts the holder.
        return new NormalViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_ranking_normal_item, parent, false));
    }

    /**
     * Each view that may be hidden or changed is set on both branches of its check, because
     * holders are recycled and would otherwise keep the previous entry's state. The click
     * listeners capture position and the bound items as final locals, so a tap reports the values
     * from this bind.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Each entry holds the ranked user and, optionally, a paired "sweet" partner at index 1
        List<RankingListDetailsBean.RankingDetails> list = details.get(position);
        // list.get(0) throws IndexOutOfBoundsException if an inner list is empty.
        final RankingListDetailsBean.RankingDetails normalItem = list.get(0);
        final NormalViewHolder normalHolder = (NormalViewHolder) holder;
        // The rank shown is the bean's ranking field, not derived from position; row position 3
        // shows whatever ranking that bean carries.
        normalHolder.mRankLevel.setText(String.valueOf(normalItem.ranking));
        normalHolder.mStatus.setStatus(normalItem.status);
        // The VIP badge shows only when userType is exactly "0" and isVip is 1; userType "1" with
        // isVip 1, or a null userType, hides it.
        if ("0".equals(normalItem.userType)) {
            if (normalItem.isVip == 1) {
                normalHolder.sweet_ranking_vip_state.setVisibility(View.VISIBLE);
            } else {
                normalHolder.sweet_ranking_vip_state.setVisibility(View.GONE);
            }
        } else {
            normalHolder.sweet_ranking_vip_state.setVisibility(View.GONE);
        }

        // Stealth users are shown with a placeholder portrait and name
        if (!TextUtils.isEmpty(normalItem.isStealth) && "1".equals(normalItem.isStealth)) {
            // setAllPic receives the placeholder drawable id where the normal branch passes a
            // portrait URL, together with the same userType and gradeHeadUrl.
            normalHolder.mPortrait.setAllPic(normalItem.userType, normalItem.gradeHeadUrl, R.drawable.img_mysterious);
            normalHolder.mNickname.setText(mContext.getString(R.string.nick_mysterious));
        } else {
            // The portrait goes through PictureUtil.resize with the "_100-" argument before being
            // handed over; the partner portrait below is loaded without it.
            normalHolder.mPortrait.setAllPic(normalItem.userType, normalItem.gradeHeadUrl, PictureUtil.resize(normalItem.portrait, "_100-"));
            String personRemarkName = normalItem.nickName;
            // A non-empty remark stored for this userId replaces the nickname, and a missing or
            // empty remark keeps it. For example, nickName "n1" with remark "r1" shows "r1", and
            // with remark "" it shows "n1".
            String remarkName = RemarksUtil.remarkMap.get(normalItem.userId);
            if (null != remarkName && remarkName.length() > 0) {
                personRemarkName = remarkName;
            }
            normalHolder.mNickname.setText(personRemarkName);
        }

        // Null and empty icons both clear the view instead of leaving a recycled image. The (Uri)
        // cast selects the Uri overload of setImageURI, since a bare null would match both the
        // String and Uri overloads.
        if (!(normalItem.gradeIcon == null || normalItem.gradeIcon.isEmpty())) {
            normalHolder.mGradeLevel.setImageURI(normalItem.gradeIcon);
        } else {
            normalHolder.mGradeLevel.setImageURI((Uri) null);
        }
        // Exactly two elements shows the partner; otherwise both the partner portrait and its text
        // block are hidden.
        if (list.size() == 2) {
            normalHolder.mSweetPortrait.setVisibility(View.VISIBLE);
            normalHolder.mLLSweet.setVisibility(View.VISIBLE);
            final RankingListDetailsBean.RankingDetails normalSweetItem = list.get(1);

            if (!TextUtils.isEmpty(normalSweetItem.isStealth) && "1".equals(normalSweetItem.isStealth)) {
                normalHolder.mSweetNickname.setText(mContext.getString(R.string.nick_mysterious));
                // A res-scheme URI with the drawable id as its path lets Fresco load the
                // placeholder from app resources, since SimpleDraweeView takes URIs rather than
                // resource ids.
                normalHolder.mSweetPortrait.setImageURI(new Uri.Builder()
                        .scheme("res")
                        .path(String.valueOf(R.drawable.img_mysterious))
                        .build());
            } else {
                // The same remark-over-nickname rule as the ranked user, applied to the partner's
                // userId.
                String personRemarkName2 = normalSweetItem.nickName;
                String remarkName2 = RemarksUtil.remarkMap.get(normalSweetItem.userId);
                if (null != remarkName2 && remarkName2.length() > 0) {
                    personRemarkName2 = remarkName2;
                }
                normalHolder.mSweetNickname.setText(personRemarkName2);
                // Unlike the main portrait, the partner portrait is not resized, and it is cleared
                // explicitly when empty.
                if (!TextUtils.isEmpty(normalSweetItem.portrait)) {
                    normalHolder.mSweetPortrait.setImageURI(normalSweetItem.portrait);
                } else {
                    normalHolder.mSweetPortrait.setImageURI((Uri) null);
                }
            }

            // The partner grade icon is hidden rather than cleared when empty, and a later bind
            // with an icon makes it visible again.
            if (!TextUtils.isEmpty(normalSweetItem.gradeIcon)) {
                normalHolder.mSweetGrade.setVisibility(View.VISIBLE);
                normalHolder.mSweetGrade.setImageURI(normalSweetItem.gradeIcon);
            } else {
                normalHolder.mSweetGrade.setVisibility(View.GONE);
            }
            // Tapping the partner portrait reports the partner's details, not the ranked user's,
            // with the same position.
            normalHolder.mSweetPortrait.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position, normalSweetItem);
                    }
                }
            });

        } else {
            normalHolder.mSweetPortrait.setVisibility(View.GONE);
            normalHolder.mLLSweet.setVisibility(View.GONE);
        }
        // The whole row and the main portrait both report the ranked user with the bound position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, normalItem);
                }
            }
        });
        normalHolder.mPortrait.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, normalItem);
                }
            }
        });
    }

    /**
     * Fills the combined view from details.get(0), get(1) and get(2) in that order, returning
     * after the first slot when only one entry exists and after the second when only two exist. An
     * empty details list throws on the first get. Every click here reports position 0 whatever the
     * slot, so a listener must tell entries apart by the details argument.
     */
    private void onBindTopView(TopViewHolder holder) {
        List<RankingListDetailsBean.RankingDetails> list = details.get(0);

        final RankingListDetailsBean.RankingDetails firstItem = list.get(0);
        if (!TextUtils.isEmpty(firstItem.isStealth) && "1".equals(firstItem.isStealth)) {
            holder.mFirstPortrait.setImageURI(new Uri.Builder()
                    .scheme("res")
                    .path(String.valueOf(R.drawable.img_mysterious))
                    .build());
            holder.mFirstNickname.setText(mContext.getString(R.string.nick_mysterious));
        } else {
            // A null or empty portrait leaves the view as it was rather than clearing it.
            if (!(firstItem.portrait == null || firstItem.portrait.isEmpty())) {
                holder.mFirstPortrait.setImageURI(firstItem.portrait);
            }
            String personRemarkName = firstItem.nickName;
            String remarkName = RemarksUtil.remarkMap.get(firstItem.userId);
            if (null != remarkName && remarkName.length() > 0) {
                personRemarkName = remarkName;
            }
            holder.mFirstNickname.setText(personRemarkName);
        }

        holder.mFirstStatus.setStatus(firstItem.status);
        // Grade icon visibility follows whether gradeIcon is empty; TextUtils.isEmpty treats null
        // and "" alike.
        if (TextUtils.isEmpty(firstItem.gradeIcon)) {
            holder.mFirstGrade.setVisibility(View.GONE);
        } else {
            holder.mFirstGrade.setVisibility(View.VISIBLE);
            holder.mFirstGrade.setImageURI(firstItem.gradeIcon);
        }
        // For userType "0" the border shows only when there is no gradeHeadUrl; with one, the
        // frame is loaded into mFirstProtraintBgC and the border is hidden. Any other userType,
        // including null, shows mFirstProtraintBgB and the border and hides mFirstProtraintBgC.
        if (!TextUtils.isEmpty(firstItem.userType) && firstItem.userType.equals("0")) {
            if (TextUtils.isEmpty(firstItem.gradeHeadUrl)) {
                holder.mFirstBorder.setVisibility(View.VISIBLE);
            } else {
                holder.mFirstBorder.setVisibility(View.GONE);
                // Uri.parse does not validate its input, so whatever string arrives is handed on
                // to Fresco as is.
                holder.mFirstProtraintBgC.setImageURI(Uri.parse(firstItem.gradeHeadUrl));
            }
            holder.mFirstProtraintBgB.setVisibility(View.GONE);
            holder.mFirstProtraintBgC.setVisibility(View.VISIBLE);
        } else {
            holder.mFirstProtraintBgB.setVisibility(View.VISIBLE);
            holder.mFirstProtraintBgC.setVisibility(View.GONE);
            holder.mFirstBorder.setVisibility(View.VISIBLE);
        }
        // Same two-element rule as the normal row: exactly two elements shows the first entry's
        // partner block.
        if (list.size() == 2) {
            holder.mFirstSweetPortraint.setVisibility(View.VISIBLE);
            holder.mLLFirstSweet.setVisibility(View.VISIBLE);
            final RankingListDetailsBean.RankingDetails firstSweetItem = list.get(1);
            // Partner stealth check, placeholder loading and remark lookup mirror the ranked
            // user's steps in this slot.
            if (!TextUtils.isEmpty(firstSweetItem.isStealth) && "1".equals(firstSweetItem.isStealth)) {
                holder.mFirstSweetPortraint.setImageURI(new Uri.Builder()
                        .scheme("res")
                        .path(String.valueOf(R.drawable.img_mysterious))
                        .build());
                holder.mFirstSweetNickname.setText(mContext.getString(R.string.nick_mysterious));
            } else {

                if (!(firstSweetItem.portrait == null || firstSweetItem.portrait.isEmpty())) {
                    holder.mFirstSweetPortraint.setImageURI(firstSweetItem.portrait);
                }
                String personRemarkName = firstSweetItem.nickName;
                String remarkName = RemarksUtil.remarkMap.get(firstSweetItem.userId);
                if (null != remarkName && remarkName.length() > 0) {
                    personRemarkName = remarkName;
                }
                holder.mFirstSweetNickname.setText(personRemarkName);
            }
            if (TextUtils.isEmpty(firstSweetItem.gradeIcon)) {
                holder.mFirstSweetGrade.setVisibility(View.GONE);
            } else {
                holder.mFirstSweetGrade.setVisibility(View.VISIBLE);
                holder.mFirstSweetGrade.setImageURI(firstSweetItem.gradeIcon);
            }
            holder.mFirstSweetPortraint.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(0, firstSweetItem);
                    }
                }
            });
        } else {
            holder.mLLFirstSweet.setVisibility(View.GONE);
            holder.mFirstSweetPortraint.setVisibility(View.GONE);
        }
        holder.mFirstPortrait.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(0, firstItem);
                }
            }
        });

        // With a single entry the second and third slots are not touched, keeping whatever the
        // layout or a previous bind put there.
        if (details.size() == 1) {
            return;
        }

        // The second slot repeats the first slot's steps on details.get(1).
        List<RankingListDetailsBean.RankingDetails> list1 = details.get(1);
        final RankingListDetailsBean.RankingDetails secondItem = list1.get(0);
        if (!TextUtils.isEmpty(secondItem.isStealth) && "1".equals(secondItem.isStealth)) {
            holder.mSecondPortrait.setImageURI(new Uri.Builder()
                    .scheme("res")
                    .path(String.valueOf(R.drawable.img_mysterious))
                    .build());
            holder.mSecondNickname.setText(mContext.getString(R.string.nick_mysterious));
        } else {
            if (!(secondItem.portrait == null || secondItem.portrait.isEmpty())) {
                holder.mSecondPortrait.setImageURI(secondItem.portrait);
            }
            String personRemarkName = secondItem.nickName;
            String remarkName = RemarksUtil.remarkMap.get(secondItem.userId);
            if (null != remarkName && remarkName.length() > 0) {
                personRemarkName = remarkName;
            }
            holder.mSecondNickname.setText(personRemarkName);
        }
        // Status and grade icon follow the same rules as in the first slot.
        holder.mSecondStatus.setStatus(secondItem.status);
        if (!(secondItem.gradeIcon == null || secondItem.gradeIcon.isEmpty())) {
            holder.mSecondGrade.setVisibility(View.VISIBLE);
            holder.mSecondGrade.setImageURI(secondItem.gradeIcon);
        } else {
            holder.mSecondGrade.setVisibility(View.GONE);
        }
        // For userType "0" the frame goes into mSecondPortraintBg when gradeHeadUrl is set, and
        // the border shows otherwise. Other userTypes, including null, show the border and hide
        // the VIP badges.
        if (!TextUtils.isEmpty(secondItem.userType) && secondItem.userType.equals("0")) {
            if (TextUtils.isEmpty(secondItem.gradeHeadUrl)) {
                holder.mSecondBorder.setVisibility(View.VISIBLE);
            } else {
                holder.mSecondBorder.setVisibility(View.GONE);
                holder.mSecondPortraintBg.setImageURI(Uri.parse(secondItem.gradeHeadUrl));
            }
            if (secondItem.isVip == 1) {
                holder.first_vip_state.setVisibility(View.VISIBLE);
            } else {
                holder.first_vip_state.setVisibility(View.GONE);
            }
            if (secondItem.isVip == 1) {
                holder.second_vip_state.setVisibility(View.VISIBLE);
            } else {
                holder.second_vip_state.setVisibility(View.GONE);
            }
        } else {
            holder.mSecondBorder.setVisibility(View.VISIBLE);
            holder.first_vip_state.setVisibility(View.GONE);
            holder.second_vip_state.setVisibility(View.GONE);
        }
        // Exactly two elements in the second entry shows its partner block; otherwise the block
        // and portrait are hidden.
        if (list1.size() == 2) {
            holder.mSecondSweetPortraint.setVisibility(View.VISIBLE);
            holder.mLLSecondSweet.setVisibility(View.VISIBLE);
            final RankingListDetailsBean.RankingDetails secondSweetItem = list1.get(1);
            if (!TextUtils.isEmpty(secondSweetItem.isStealth) && "1".equals(secondSweetItem.isStealth)) {
                holder.mSecondSweetPortraint.setImageURI(new Uri.Builder()
                        .scheme("res")
                        .path(String.valueOf(R.drawable.img_mysterious))
                        .build());
                holder.mSecondSweetNickname.setText(mContext.getString(R.string.nick_mysterious));
            } else {
                if (!(secondSweetItem.portrait == null || secondSweetItem.portrait.isEmpty())) {
                    holder.mSecondSweetPortraint.setImageURI(secondSweetItem.portrait);
                }
                String personRemarkName = secondSweetItem.nickName;
                String remarkName = RemarksUtil.remarkMap.get(secondSweetItem.userId);
                if (null != remarkName && remarkName.length() > 0) {
                    personRemarkName = remarkName;
                }
                holder.mSecondSweetNickname.setText(personRemarkName);
            }
            if (TextUtils.isEmpty(secondSweetItem.gradeIcon)) {
                holder.mSecondSweetGrade.setVisibility(View.GONE);
            } else {
                holder.mSecondSweetGrade.setVisibility(View.VISIBLE);
                holder.mSecondSweetGrade.setImageURI(secondSweetItem.gradeIcon);
            }
            holder.mSecondSweetPortraint.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(0, secondSweetItem);
                    }
                }
            });
        } else {
            holder.mLLSecondSweet.setVisibility(View.GONE);
            holder.mSecondSweetPortraint.setVisibility(View.GONE);
        }
        // The second portrait tap reports the second entry, still with position 0.
        holder.mSecondPortrait.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(0, secondItem);
                }
            }
        });

        // Two entries stop here, leaving the third slot as it was.
        if (details.size() == 2) {
            return;
        }

        // The third slot repeats the steps on details.get(2); any entries after the third are not
        // read in this method.
        List<RankingListDetailsBean.RankingDetails> list2 = details.get(2);
        final RankingListDetailsBean.RankingDetails thirdItem = list2.get(0);

        if (!TextUtils.isEmpty(thirdItem.isStealth) && "1".equals(thirdItem.isStealth)) {
            holder.mThirdPortrait.setImageURI(new Uri.Builder()
                    .scheme("res")
                    .path(String.valueOf(R.drawable.img_mysterious))
                    .build());
            holder.mThirdNickname.setText(mContext.getString(R.string.nick_mysterious));
        } else {
            if (!(thirdItem.portrait == null || thirdItem.portrait.isEmpty())) {
                holder.mThirdPortrait.setImageURI(thirdItem.portrait);
            }
            String personRemarkName = thirdItem.nickName;
            String remarkName = RemarksUtil.remarkMap.get(thirdItem.userId);
            if (null != remarkName && remarkName.length() > 0) {
                personRemarkName = remarkName;
            }
            holder.mThirdNickname.setText(personRemarkName);
        }
        holder.mThirdStatus.setStatus(thirdItem.status);
        if (!(thirdItem.gradeIcon == null || thirdItem.gradeIcon.isEmpty())) {
            holder.mThirdGrade.setVisibility(View.VISIBLE);
            holder.mThirdGrade.setImageURI(thirdItem.gradeIcon);
        } else {
            holder.mThirdGrade.setVisibility(View.GONE);
        }
        // The third slot's VIP badge shows only for userType "0" with isVip 1; other types hide it
        // and show the border.
        if (!TextUtils.isEmpty(thirdItem.userType) && thirdItem.userType.equals("0")) {
            if (TextUtils.isEmpty(thirdItem.gradeHeadUrl)) {
                holder.mThirdBorder.setVisibility(View.VISIBLE);
            } else {
                holder.mThirdBorder.setVisibility(View.GONE);
                holder.mThirdPortraintBg.setImageURI(Uri.parse(thirdItem.gradeHeadUrl));
            }
            if (thirdItem.isVip == 1) {
                holder.third_vip_state.setVisibility(View.VISIBLE);
            } else {
                holder.third_vip_state.setVisibility(View.GONE);
            }
        } else {
            holder.mThirdBorder.setVisibility(View.VISIBLE);
            holder.third_vip_state.setVisibility(View.GONE);
        }
        // Exactly two elements in the third entry shows its partner block.
        if (list2.size() == 2) {
            holder.mThirdSweetPortraint.setVisibility(View.VISIBLE);
            holder.mLLThirdSweet.setVisibility(View.VISIBLE);
            final RankingListDetailsBean.RankingDetails thirdSweetItem = list2.get(1);
            if (!TextUtils.isEmpty(thirdSweetItem.isStealth) && "1".equals(thirdSweetItem.isStealth)) {
                holder.mThirdSweetPortraint.setImageURI(new Uri.Builder()
                        .scheme("res")
                        .path(String.valueOf(R.drawable.img_mysterious))
                        .build());
                holder.mThirdSweetNickname.setText(mContext.getString(R.string.nick_mysterious));
            } else {
                if (!(thirdSweetItem.portrait == null || thirdSweetItem.portrait.isEmpty())) {
                    holder.mThirdSweetPortraint.setImageURI(thirdSweetItem.portrait);
                }
                String personRemarkName = thirdSweetItem.nickName;
                String remarkName = RemarksUtil.remarkMap.get(thirdSweetItem.userId);
                if (null != remarkName && remarkName.length() > 0) {
                    personRemarkName = remarkName;
                }
                holder.mThirdSweetNickname.setText(personRemarkName);
            }
            if (TextUtils.isEmpty(thirdSweetItem.gradeIcon)) {
                holder.mThirdSweetGrade.setVisibility(View.GONE);
            } else {
                holder.mThirdSweetGrade.setVisibility(View.VISIBLE);
                holder.mThirdSweetGrade.setImageURI(thirdSweetItem.gradeIcon);
            }
            holder.mThirdSweetPortraint.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(0, thirdSweetItem);
                    }
                }
            });
        } else {
            holder.mThirdSweetPortraint.setVisibility(View.GONE);
            holder.mLLThirdSweet.setVisibility(View.GONE);
        }
        // The third portrait tap reports the third entry with position 0.
        holder.mThirdPortrait.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(0, thirdItem);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // One row per inner list, so a ranked user and their partner count as a single row.
        return details.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Always the normal type, matching onCreateViewHolder, which inflates only the normal
        // layout.
        return NORMAL_VIEW_TYPE;
    }

    /**
     * Holds the views of the combined three-slot layout. Each slot has a portrait, status dot,
     * nickname, grade icon, frame or border, VIP badge and a partner block with portrait, nickname
     * and grade icon.
     */
    public class TopViewHolder extends RecyclerView.ViewHolder {
        private SimpleDraweeView mFirstPortrait;
        private CustomDot mFirstStatus;
        private TextView mFirstNickname;
        private SimpleDraweeView mFirstGrade;
        private SimpleDraweeView mFirstProtraintBgC;
        private ImageView mFirstProtraintBgB;
        private ImageView mFirstBorder;
        private SimpleDraweeView mFirstSweetPortraint;
        private LinearLayout mLLFirstSweet;
        private TextView mFirstSweetNickname;
        private SimpleDraweeView mFirstSweetGrade;
        private ImageView first_vip_state;

        private SimpleDraweeView mSecondPortrait;
        private CustomDot mSecondStatus;
        private TextView mSecondNickname;
        private SimpleDraweeView mSecondGrade;
        private SimpleDraweeView mSecondPortraintBg;
        private ImageView mSecondBorder;
        private SimpleDraweeView mSecondSweetPortraint;
        private LinearLayout mLLSecondSweet;
        private TextView mSecondSweetNickname;
        private SimpleDraweeView mSecondSweetGrade;
        private ImageView second_vip_state;

        private SimpleDraweeView mThirdPortrait;
        private CustomDot mThirdStatus;
        private TextView mThirdNickname;
        private SimpleDraweeView mThirdGrade;
        private SimpleDraweeView mThirdPortraintBg;
        private ImageView mThirdBorder;
        private SimpleDraweeView mThirdSweetPortraint;
        private LinearLayout mLLThirdSweet;
        private TextView mThirdSweetNickname;
        private SimpleDraweeView mThirdSweetGrade;
        private ImageView third_vip_state;


        /**
         * Every id must exist in the inflated layout; a missing id leaves its field null, and the
         * first bind that touches that field throws a NullPointerException.
         */
        public TopViewHolder(View itemView) {
            super(itemView);
            this.mFirstPortrait = (SimpleDraweeView) itemView.findViewById(R.id.first_ranking_portrait);
            this.mFirstStatus = (CustomDot) itemView.findViewById(R.id.first_ranking_status);
            this.mFirstNickname = (TextView) itemView.findViewById(R.id.first_ranking_nickname);
            this.mFirstGrade = (SimpleDraweeView) itemView.findViewById(R.id.first_ranking_grade_level);
            this.mFirstProtraintBgC = (SimpleDraweeView) itemView.findViewById(R.id.first_ranking_portrait_bg_c);
            this.mFirstProtraintBgB = (ImageView) itemView.findViewById(R.id.first_ranking_portrait_bg_b);
            // The uncast lookups rely on findViewById's generic return type being inferred from
            // the field type.
            this.mFirstBorder = itemView.findViewById(R.id.iv_first_border);
            this.mFirstSweetPortraint = (SimpleDraweeView) itemView.findViewById(R.id.first_sweet_ranking_portrait);
            this.mLLFirstSweet = itemView.findViewById(R.id.ll_first_sweet);
            this.mFirstSweetNickname = (TextView) itemView.findViewById(R.id.first_sweet_ranking_nickname);
            this.mFirstSweetGrade = (SimpleDraweeView) itemView.findViewById(R.id.first_sweet_ranking_grade_level);
            this.first_vip_state = itemView.findViewById(R.id.first_vip_state);

            this.mSecondPortrait = (SimpleDraweeView) itemView.findViewById(R.id.second_ranking_portrait);
            this.mSecondStatus = (CustomDot) itemView.findViewById(R.id.second_ranking_status);
            this.mSecondNickname = (TextView) itemView.findViewById(R.id.second_ranking_nickname);
            this.mSecondGrade = (SimpleDraweeView) itemView.findViewById(R.id.second_ranking_grade_level);
            this.mSecondPortraintBg = (SimpleDraweeView) itemView.findViewById(R.id.second_ranking_portrait_bg);
            this.mSecondBorder = itemView.findViewById(R.id.iv_sencond_border);
            this.mSecondSweetPortraint = (SimpleDraweeView) itemView.findViewById(R.id.second_sweet_ranking_portrait);
            this.mLLSecondSweet = itemView.findViewById(R.id.ll_second_sweet);
            this.mSecondSweetNickname = (TextView) itemView.findViewById(R.id.second_sweet_ranking_nickname);
            this.mSecondSweetGrade = (SimpleDraweeView) itemView.findViewById(R.id.second_sweet_ranking_grade_level);
            this.second_vip_state = itemView.findViewById(R.id.second_vip_state);

            this.mThirdPortrait = (SimpleDraweeView) itemView.findViewById(R.id.third_ranking_portrait);
            this.mThirdStatus = (CustomDot) itemView.findViewById(R.id.third_ranking_status);
            this.mThirdNickname = (TextView) itemView.findViewById(R.id.third_ranking_nickname);
            this.mThirdGrade = (SimpleDraweeView) itemView.findViewById(R.id.third_ranking_grade_level);
            this.mThirdPortraintBg = (SimpleDraweeView) itemView.findViewById(R.id.third_ranking_portrait_bg);
            this.mThirdBorder = itemView.findViewById(R.id.iv_third_border);
            this.mThirdSweetPortraint = (SimpleDraweeView) itemView.findViewById(R.id.third_sweet_ranking_portrait);
            this.mLLThirdSweet = itemView.findViewById(R.id.ll_third_sweet);
            this.mThirdSweetNickname = (TextView) itemView.findViewById(R.id.third_sweet_ranking_nickname);
            this.mThirdSweetGrade = (SimpleDraweeView) itemView.findViewById(R.id.third_sweet_ranking_grade_level);
            this.third_vip_state = itemView.findViewById(R.id.third_vip_state);

        }
    }

    /**
     * Holds one normal row's views: the ranked user's portrait, rank text, grade icon, status dot,
     * nickname and VIP badge, plus the partner's portrait, text block, nickname and grade icon.
     */
    public class NormalViewHolder extends RecyclerView.ViewHolder {
        private CustomStrokeRoundView mPortrait;
        private TextView mRankLevel;
        private SimpleDraweeView mGradeLevel;
        private CustomDot mStatus;
        private TextView mNickname;
        private SimpleDraweeView mSweetPortrait;
        private LinearLayout mLLSweet;
        private TextView mSweetNickname;
        private SimpleDraweeView mSweetGrade;
        private ImageView sweet_ranking_vip_state;


        /**
         * Looked up once per holder and reused across binds, so onBindViewHolder never searches
         * the view tree.
         */
        public NormalViewHolder(View itemView) {
            super(itemView);
            this.mPortrait = (CustomStrokeRoundView) itemView.findViewById(R.id.ranking_portrait);
            this.mRankLevel = (TextView) itemView.findViewById(R.id.ranking_level);
            this.mGradeLevel = (SimpleDraweeView) itemView.findViewById(R.id.ranking_grade_level);
            this.mStatus = (CustomDot) itemView.findViewById(R.id.ranking_status);
            this.mNickname = (TextView) itemView.findViewById(R.id.ranking_nickname);
            this.mSweetPortrait = (SimpleDraweeView) itemView.findViewById(R.id.sweet_ranking_portrait);
            this.mLLSweet = itemView.findViewById(R.id.ll_sweet);
            this.mSweetNickname = (TextView) itemView.findViewById(R.id.sweet_ranking_nickname);
            this.mSweetGrade = (SimpleDraweeView) itemView.findViewById(R.id.sweet_ranking_grade_level);
            this.sweet_ranking_vip_state = itemView.findViewById(R.id.sweet_ranking_vip_state);
        }
    }

    /**
     * Replaces any previous listener. Passing null turns every click handler into a no-op, since
     * each one checks for null before calling.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Callbacks receive the bound position and the RankingDetails of the tapped person, which for
     * a partner portrait is the partner rather than the ranked user.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, RankingListDetailsBean.RankingDetails details);

        void onBigItemClick(int position, RankingListDetailsBean.RankingDetails details);

        void onSmallItemClick(int position, RankingListDetailsBean.RankingDetails details);
    }
}
