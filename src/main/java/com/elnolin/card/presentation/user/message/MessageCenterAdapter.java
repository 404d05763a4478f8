/*
 * Shows messages grouped under date rows. Callers set or append MessageCenterBean items, then call
 * notifyDataSetChanged, which rebuilds the list with a date header before each change of day.
 * getView inflates either a message row or a date row according to each item's local type. Tapping
 * a message hands its URL to UrlRouter.
 */
package com.elnolin.card.presentation.user.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elnolin.card.R;
import com.elnolin.card.data.entity.message.MessageBean;
import com.elnolin.card.data.entity.message.MessageCenterBean;
import com.elnolin.card.message.UrlRouter;
import com.elnolin.card.utils.DateUtils;
import com.elnolin.card.utils.ImageUtils;
import com.elnolin.card.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地消息Adapter
 */
public class MessageCenterAdapter extends BaseAdapter {
    /**
     * Mixed list of message items and date headers, replaced by a new list each time headers are
     * inserted.
     */
    private List<MessageCenterBean> messages;
    private Context context;

    public MessageCenterAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return messages == null ? 0 : messages.size();
    }

    @Override
    public Object getItem(int position) {
        return messages == null ? null : messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        if (messages != null) {
            MessageCenterBean data = messages.get(position);
            if (data != null) {
                // ListView uses this value directly as the view type, so every local type must be
                // 0 or 1 to fit getViewTypeCount.
                return data.getLocalType();
            }
        }
        return super.getItemViewType(position);
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    /**
     * Stores the caller's list as the backing list; the next notifyDataSetChanged swaps in a new
     * list that also holds the headers.
     */
    public void setMessages(ArrayList<MessageCenterBean> messages) {
        if (messages != null) {
            this.messages = messages;
        } else {
            this.messages = null;
        }
    }

    /**
     * Adds to the current list; headers for the new items appear only after notifyDataSetChanged.
     */
    public void appendMessages(ArrayList<MessageCenterBean> messages) {
        if (messages != null) {
            this.messages.addAll(messages);
        } else if (this.messages == null) {
            this.messages = messages;
        }
    }

    @Override
    public void notifyDataSetChanged() {
        // Headers are inserted before the base call so that the ListView reads the final counts
        // and types.
        insertDateHeaders();
        super.notifyDataSetChanged();
    }

    /**
     * 这里将add MessageCenterBean 为时间的
     */
    private void insertDateHeaders() {
        // Walks the list while keeping the last date seen. An existing header sets that date; a
        // message whose formatted date differs gets a new header first. For messages dated A, A, B
        // the result is header A, A, A, header B, B. Calling again adds nothing, because the old
        // headers reset the date. Null items are dropped, and messages without a MessageBean or
        // date are kept without a header.
        if (messages != null) {
            List<MessageCenterBean> dataList = new ArrayList<MessageCenterBean>();
            // Starting from an empty string gives the first dated message its header.
            String date = "";
            for (MessageCenterBean bean : messages) {
                if (bean != null) {
                    if (MessageCenterBean.TYPE_TIME == bean.getLocalType()) {
                        date = bean.getLocalDate();
                    } else {
                        if (bean.getMessage() != null) {
                            String msgDate = DateUtils.formatDate(bean.getMessage().getCreateTime());
                            if (msgDate != null && !msgDate.equals(date)) {
                                date = msgDate;
                                MessageCenterBean data = new MessageCenterBean();
                                data.setLocalType(MessageCenterBean.TYPE_TIME);
                                data.setLocalDate(date);
                                dataList.add(data);
                            }
                        }
                    }
                    dataList.add(bean);
                }

            }
            messages = dataList;
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (messages == null) {
            return convertView;
        }
        MessageViewHolder msgHolder = null;
        DateViewHolder dateHolder = null;
        // ListView only offers a recycled row of the same view type, so its tag holds the matching
        // holder.
        int type = getItemViewType(position);
        if (null == convertView) {
            if (MessageCenterBean.TYPE_MSG == type) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_message_center, null);
                msgHolder = new MessageViewHolder();
                msgHolder.bindViews(convertView);
                convertView.setTag(msgHolder);
            } else {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_message_center_date, null);
                dateHolder = new DateViewHolder();
                dateHolder.bindViews(convertView);
                convertView.setTag(dateHolder);
            }
        } else {
            if (MessageCenterBean.TYPE_MSG == type) {
                msgHolder = (MessageViewHolder) convertView.getTag();
            } else {
                dateHolder = (DateViewHolder) convertView.getTag();
            }
        }
        MessageCenterBean messageCenterBean = messages.get(position);
        if (messageCenterBean != null) {
            if (MessageCenterBean.TYPE_MSG == type) {
                final MessageBean message = messageCenterBean.getMessage();
                if (message != null && msgHolder != null) {
                    // The shop name is cut by truncateQuietly with a limit of 8.
                    msgHolder.title.setText(UiUtils.truncateQuietly(message.getShopName(), 8, true));
                    msgHolder.content.setText(message.getSummary());
                    msgHolder.icon.setImageURI(ImageUtils.parseUri(message.getShopUrl()));
                    String time = DateUtils.formatTimeMinute(message.getCreateTime());
                    msgHolder.time.setText(time);
                    // Kind type 9 shows the takeout tag and every other kind hides it, which also
                    // resets recycled rows.
                    if (message.getKindType() == 9) {
                        msgHolder.takeoutTag.setVisibility(View.VISIBLE);
                    } else {
                        msgHolder.takeoutTag.setVisibility(View.GONE);
                    }
                    // The listener is set again on every bind, so a recycled row routes to its
                    // current message.
                    convertView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UrlRouter.route(message.getUrl(), message.getConsumerMessageId(), message, context);
                        }
                    });

                }
            } else {
                if (dateHolder != null) {
                    dateHolder.dateView.setText(messageCenterBean.getLocalDate());
                }
            }
        }
        return convertView;
    }

    /**
     * Caches the message row's views, found once when the row is inflated.
     */
    class MessageViewHolder {
        private TextView title;
        private TextView content;
        private TextView time;
        private SimpleDraweeView icon;
        private TextView takeoutTag;

        public void bindViews(View view) {
            if (null == view) {
                return;
            }
            this.title = (TextView) view.findViewById(R.id.msg_title);
            this.content = (TextView) view.findViewById(R.id.msg_content);
            this.icon = (SimpleDraweeView) view.findViewById(R.id.msg_icon);
            this.time = (TextView) view.findViewById(R.id.msg_time);
            this.takeoutTag = (TextView) view.findViewById(R.id.takeout_tag);
        }


    }

    /**
     * Caches the date row's text view, found once when the row is inflated.
     */
    class DateViewHolder {
        private TextView dateView;

        public void bindViews(View view) {
            if (null == view) {
                return;
            }
            this.dateView = (TextView) view.findViewById(R.id.item_msg_list_date);
        }
    }
}
