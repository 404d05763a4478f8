/*
 * Combines two kinds of message calls. Remote calls go straight to a MessageApi, and a
 * MessageCache holds per-customer message data and unread counts. The local methods only read or
 * change that cache, keyed by customer id; getCenterNum first looks up the current customer
 * through RepositoryFactory. The alias names at the end route to the local methods, and each one's
 * cache effect follows the cache call it makes, not its name.
 */
package com.elnolin.card.data.repository;

import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.data.api.MessageApi;
import com.elnolin.card.data.api.MessageCache;
import com.elnolin.card.data.entity.message.MessageDataBean;

/**
 * MessageApi仓储类实现类
 *
 */
public class MessageRepository implements MessageApi {
    /**
     * Set on the first getInstance call without a lock; both arguments of later calls are ignored.
     */
    private static MessageRepository instance = null;  // 单例模式，唯一实例
    private MessageApi remote;  // MessageApi接口，远端获取
    private MessageCache local; // MessageCache接口，本地获取

    /**
     * 私有的构造函数
     *
     * @param remote 远端获取的MessageApi
     * @param local 本地获取的MessageCache
     */
    private MessageRepository(MessageApi remote, MessageCache local) {
        this.remote = remote;
        this.local = local;
    }

    /**
     * 提供唯一实例的访问
     *
     * @param remote 远端获取的MessageApi
     * @param local 本地获取的MessageCache
     * @return 返回唯一的实例
     */
    public static MessageRepository getInstance(MessageApi remote, MessageCache local) {
        if (instance == null) {
            instance = new MessageRepository(remote, local);
        }
        return instance;
    }

    /**
     * 获取消息中心的消息条数
     *
     * @return 返回消息中心的消息条数
     */
    public int getCenterNum() {
        // Starts at 0, so a customer with no cached data reads as having no messages.
        int centerNum = 0;
        /**  获取用户ID，用于查询本地缓存  */
        String custId = RepositoryFactory.getInstance().getCustomerId();

        /**  获取本地缓存消息数据  */
        MessageDataBean messageDataBean = getMessageData(custId);

        if (messageDataBean != null) {
            centerNum = messageDataBean.getCenterNum();
        }

        return centerNum;
    }

    /**
     * 获取本地缓存的消息数据
     *
     * @param customerId 用户ID
     * @return 返回消息数据
     */
    public MessageDataBean getMessageData(String customerId){
        // Cache only: no remote request is made. getCenterNum treats a null result as 0.
        return local.getMessageData(customerId);
    }

    /**
     * 清除消息
     *
     * @param customerId 用户ID
     */
    public void clearMessages(String customerId){
        // Only the local unread state changes; no remote request is sent.
        local.clearUnread(customerId);
    }

    /**
     * 消息标记为已读
     *
     * @param customerId 用户ID
     */
    public void markRead(String customerId){
        // Increments the cached unread count for this customer.
        local.incrementUnread(customerId);
    }

    /**
     * 删除消息
     *
     * @param customerId 用户ID
     */
    public void deleteMessage(String customerId){
        // Decrements the cached unread count for this customer.
        local.decrementUnread(customerId);
    }

    /**
     * 存储消息数目
     *
     * @param customerId 用户ID
     */
    public void saveMessageCount(String customerId, int nCount){
        // Overwrites the cached count with nCount as given, with no range check.
        local.setUnreadCount(customerId, nCount);
    }

    @Override
    public void fetchMessages(int statusType, long timeBefore, MessageListCallback callback) {
        // Remote calls bypass the cache; nothing fetched here is written to local.
        remote.fetchMessages(statusType, timeBefore, callback);
    }

    @Override
    public void fetchUnreadCount(UnreadCountCallback callback) {
        remote.fetchUnreadCount(callback);
    }

    @Override
    public void fetchMessageParam(String messageId, ParamCallback callback) {
        remote.fetchMessageParam(messageId, callback);
    }

    // Names the screens and push receivers use for the members above.

    public void markMessageRead(String customerId) {
        // Routes to clearMessages, so it calls clearUnread on the cache.
        clearMessages(customerId);
    }

    public void refreshMessageCache(String customerId) {
        // Routes to markRead, so it increments the cached unread count.
        markRead(customerId);
    }

    public void clearMessageCache(String customerId) {
        // Routes to deleteMessage, so it decrements the cached unread count.
        deleteMessage(customerId);
    }
}
