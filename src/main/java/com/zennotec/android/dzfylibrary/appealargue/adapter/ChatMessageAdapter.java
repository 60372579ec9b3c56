/*
 * Feeds a ListView of chat messages from a ChatMessageList, with one row per message. getView
 * works out a row kind with resolveRowKind, inflates a group or member layout from the message's
 * source type, and caches the row's child views in a ViewHolder2 so a recycled row of the same
 * kind can be reused. Binding then runs in a fixed order: text and send status, then avatar, then
 * the timestamp header, which also reads the previous message. Sent rows get a
 * SendRetryClickListener that resends through ChatManager.
 */
package com.zennotec.android.dzfylibrary.appealargue.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.library.android.widget.photo.utils.ImageUtils;
import com.zennotec.android.dzfylibrary.R;
import com.zennotec.android.dzfylibrary.appealargue.activity.IntelligentAnswerActivity;
import com.zennotec.android.dzfylibrary.appealargue.audio.MessageHelper;
import com.zennotec.android.dzfylibrary.appealargue.chat.ChatManager;
import com.zennotec.android.dzfylibrary.appealargue.chat.ChatMessageList;
import com.zennotec.android.dzfylibrary.appealargue.chat.ChatSession;
import com.zennotec.android.dzfylibrary.appealargue.db.GroupMsgs;
import com.zennotec.android.dzfylibrary.appealargue.db.MemberMsgs;
import com.zennotec.android.dzfylibrary.appealargue.model.ChatMsgModel;

import org.apache.commons.lang.StringUtils;

public class ChatMessageAdapter extends BaseAdapter {

    /**
     * Package-private so SendRetryClickListener can pass it to ChatManager.sendMessage; it also
     * supplies the case name used for avatars.
     */
    IntelligentAnswerActivity activity;
    private LayoutInflater inflater;
    /**
     * Held by reference, so changes to this list reach the ListView only after refresh().
     */
    private ChatMessageList messages = null;

    public ChatMessageAdapter(IntelligentAnswerActivity activity, ChatMessageList msg) {
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        this.messages = msg;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Object getItem(int position) {
        return getMessage(position);
    }

    public ChatMsgModel getMessage(int position) {
        return messages.getMessage(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it changes when messages are inserted above.
        return position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final ChatMsgModel message = getMessage(position);
        ViewHolder2 holder = null;

        // Computed before inflating so it can be compared with the kind stored in a recycled row's
        // holder.
        int holderFromKind = resolveRowKind(message, position);

        if (convertView == null) {
            holder = new ViewHolder2();
            holder.setRowKind(holderFromKind);

            // source type 1: group message, 2: member message
            if (1 == message.getSourceType()) {
                convertView = inflateGroupRow(message.getGroupMsgs(), position);
            }
            if (2 == message.getSourceType()) {
                convertView = inflateMemberRow(message.getMemberMsgs(), position);
            }
            // Uses getMsgViewType rather than the group or member type read by resolveRowKind;
            // only TXT fills the holder's fields.
            initHolderViews(message.getMsgViewType(), convertView, holder);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder2) convertView.getTag();
            // getItemViewType is not overridden, so a recycled view can come from a row of any
            // kind; a different stored kind means a fresh row is inflated instead.
            if (holder.getRowKind() != holderFromKind) {
                holder = new ViewHolder2();
                holder.setRowKind(holderFromKind);

                if (1 == message.getSourceType()) {
                    convertView = inflateGroupRow(message.getGroupMsgs(), position);
                }
                if (2 == message.getSourceType()) {
                    convertView = inflateMemberRow(message.getMemberMsgs(), position);
                }
                initHolderViews(message.getMsgViewType(), convertView, holder);

                convertView.setTag(holder);
            }
        }

        bindRow(message, holder, position, convertView);
        loadAvatar(message, holder);
        bindTimestamp(message, convertView, position);
        return convertView;
    }

    private void bindRow(ChatMsgModel message, ViewHolder2 holder, final int position, View convertView) {

        switch (message.getMsgViewType()) {

            case TXT:
                bindTextRow(message, holder, position);

                break;

        }
    }

    private void bindTextRow(final ChatMsgModel message, final ViewHolder2 holder, final int position) {
        // Turns the two-character sequence backslash-n into a real line break, so a stored "a\nb"
        // shows on two lines.
        holder.content.setText(message.getGroupMsgs().getLocalContent().replace("\\n", "\n"), TextView.BufferType.SPANNABLE);
        // message type 1: sent by the user
        if (message.getMsgType() == 1) {
            // Only sent messages (type 1) get the answer callback and the retry listener; received
            // rows keep whatever listener a recycled view had.
            ChatSession.getInstance().bindAnswerCallback(activity, message, holder);
            holder.statusIcon.setOnClickListener(new SendRetryClickListener(this, holder, message));

            // INPROGRESS shows only the spinner, DONE hides both, and LOST shows only the status
            // icon, which is what the retry listener above responds to.
            switch (message.getMsgStatus()) {
                case INPROGRESS:
                    holder.sendingBar.setVisibility(View.VISIBLE);
                    holder.statusIcon.setVisibility(View.GONE);
                    break;
                case DONE:
                    holder.sendingBar.setVisibility(View.GONE);
                    holder.statusIcon.setVisibility(View.GONE);
                    break;
                case LOST:
                    holder.sendingBar.setVisibility(View.GONE);
                    holder.statusIcon.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    private void loadAvatar(ChatMsgModel message, ViewHolder2 holder) {
        // Type 0 marks a received message (see resolveRowKind), so only other rows load an avatar,
        // and only when a case name exists.
        if (message.getMsgType() != 0 && StringUtils.isNotBlank(activity.getCaseName())) {
            holder.avatar.setTag(activity.getCaseName());
            ImageUtils.universalDisplayImageLoader(activity.getCaseName(), holder.avatar);
        }
    }

    private void bindTimestamp(ChatMsgModel message, View convertView, final int position) {
        String timeStr = message.getGroupMsgs().getCreatedTime();

        TextView timestamp = (TextView) convertView.findViewById(R.id.timestamp);
        // The first row always shows its time, since there is no earlier message to compare with.
        if (position == 0) {
            timestamp.setText(MessageHelper.formatDate(MessageHelper.parseTimestamp(timeStr)));
            timestamp.setVisibility(View.VISIBLE);
        } else {
            final ChatMsgModel pMessage = getMessage(position - 1);
            final GroupMsgs previousMsg = pMessage.getGroupMsgs();

            // The previous row's time decides the header: when ChatManager reports the two times
            // as close, this row's header is hidden.
            final boolean withinTenMins = ChatManager.getInstance().isWithinTenMinutes(timeStr, previousMsg.getCreatedTime());
            if (withinTenMins) {
                timestamp.setVisibility(View.GONE);
            } else {
                timestamp.setText(MessageHelper.formatDate(MessageHelper.parseTimestamp(timeStr)));
                timestamp.setVisibility(View.VISIBLE);
            }
        }
    }

    private void initHolderViews(ChatMsgModel.Type viewType, View convertView, ViewHolder2 holder) {
        // For other view types the holder's fields stay null.
        if (viewType == ChatMsgModel.Type.TXT) {
            holder.sendingBar = ((ProgressBar) convertView.findViewById(R.id.pb_sending));
            holder.statusIcon = ((ImageView) convertView.findViewById(R.id.msg_status));
            holder.avatar = ((ImageView) convertView.findViewById(R.id.iv_userhead));
            holder.content = ((TextView) convertView.findViewById(R.id.tv_chatcontent));
            holder.userId = ((TextView) convertView.findViewById(R.id.tv_userid));
            holder.timestamp = ((TextView) convertView.findViewById(R.id.timestamp));
        }
    }

    public int resolveRowKind(ChatMsgModel message, int position) {
        // Received rows are those with message type 0, matching the check in loadAvatar.
        boolean received = message.getMsgType() == 0;

        String msgType = null;

        if (1 == message.getSourceType()) {
            msgType = message.getGroupMsgs().getType();
        } else if (2 == message.getSourceType()) {
            msgType = message.getMemberMsgs().getType();
        }

        ChatMsgModel.Type viewType = ChatMsgModel.Type.getType(msgType);

        // A received text message gives 0 and a sent one gives 1; any other type falls through to
        // -1, which never matches a text row's kind, so the two are never swapped.
        switch (viewType) {
            case TXT:
                return received ? 0 : 1;
        }


        return -1;
    }

    @Override
    public int getViewTypeCount() {
        // With getItemViewType left at its default, the ListView keeps a single recycle pool
        // whatever this count is.
        return 14;
    }

    @SuppressLint("InflateParams")
    private View inflateGroupRow(GroupMsgs msg, final int position) {
        final ChatMsgModel.Type viewType = ChatMsgModel.Type.getType(msg.getType());

        // The layout is chosen from the isSender flag, not from the message type used by
        // resolveRowKind.
        final boolean received = msg.getIsSender() == 0;


        View rowView = null;

        switch (viewType) {

            case TXT:

                // A null parent means the layout's root params are ignored and the ListView
                // supplies its own.
                rowView = received ? inflater.inflate(R.layout.row_received_ia_message, null)
                        : inflater.inflate(R.layout.row_sent_message, null);

                break;
            // Any non-text type gets the same layouts as text, so a row is always produced for
            // group messages.
            default:
                rowView = received ? inflater.inflate(R.layout.row_received_ia_message, null)
                        : inflater.inflate(R.layout.row_sent_message, null);
                break;
        }

        return rowView;
    }

    @SuppressLint("InflateParams")
    private View inflateMemberRow(MemberMsgs msg, final int position) {
        final ChatMsgModel.Type viewType = ChatMsgModel.Type.getType(msg.getType());

        final boolean received = msg.getIsSender() == 0;
        View rowView = null;
        switch (viewType) {

            case TXT:
                // Member messages use the location layouts for text and every other type alike.
                rowView = received ? inflater.inflate(R.layout.row_received_location, null)
                        : inflater.inflate(R.layout.row_sent_location, null);
                break;
            default:
                rowView = received ? inflater.inflate(R.layout.row_received_location, null)
                        : inflater.inflate(R.layout.row_sent_location, null);
                break;
        }
        return rowView;
    }
}
