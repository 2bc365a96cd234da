// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit): only the members this app calls.
// The message list: one text row a message, own messages on the right.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

public class MessageLayout extends RecyclerView {

    public interface OnItemClickListener {
        /**
         * Rows have no avatar, so onUserIconClick is never called in this stub. TUIKit calls it
         * when a message's user icon is tapped.
         */
        void onMessageLongClick(View view, int position, MessageInfo messageInfo);

        void onUserIconClick(View view, int position, MessageInfo messageInfo);
    }

    private final List<MessageInfo> messages = new ArrayList<>();
    private OnItemClickListener listener;
    private Runnable onDelete;

    public MessageLayout(Context context) {
        this(context, null);
    }

    public MessageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(new Adapter<ViewHolder>() {
            @NonNull
            @Override
            public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                TextView row = new TextView(parent.getContext());
                row.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                row.setPadding(24, 12, 24, 12);
                return new ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
                MessageInfo info = messages.get(position);
                TextView row = (TextView) holder.itemView;
                row.setText(info.getExtra());
                row.setGravity(info.isSelf() ? Gravity.END : Gravity.START);
                // Positions count TUIKit's header row, so the app subtracts one.
                row.setOnLongClickListener(v -> {
                    if (listener != null) {
                        listener.onMessageLongClick(v, holder.getAdapterPosition() + 1, info);
                    }
                    return true;
                });
            }

            @Override
            public int getItemCount() {
                return messages.size();
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /** A menu with "删除", which deletes the message from its conversation. */
    public void showItemPopMenu(int index, MessageInfo messageInfo, View view) {
        PopupMenu menu = new PopupMenu(getContext(), view);
        menu.getMenu().add("删除");
        menu.setOnMenuItemClickListener(item -> {
            messageInfo.getTIMMessage().remove();
            onDelete.run();
            return true;
        });
        menu.show();
    }

    /** Not TUIKit API: ChatLayout's list content and its reload after a deletion. */
    public void setMessages(List<MessageInfo> list, Runnable reload) {
        messages.clear();
        messages.addAll(list);
        onDelete = reload;
        getAdapter().notifyDataSetChanged();
        scrollToPosition(messages.size() - 1);
    }
}
