/*
 * Static helpers for case group messaging. They query the greenDAO group and message tables to
 * count unread messages, to pick notification ids and to choose sync times. They turn pushed
 * messages into Android notifications with a custom layout. They also keep login state in the
 * application's in-memory map and in shared preferences. The member id from the memory map is used
 * to scope every query and preference key. The saved last login time stands in when no message
 * time exists. The login type decides which messages are skipped and which base URL the status
 * update posts to.
 */
package com.zennotec.android.dzfylibrary.appealargue.audio;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.alibaba.fastjson.JSONObject;
import com.library.android.widget.basic.activity.BasicActivity;
import com.library.android.widget.basic.applicattion.WidgetApplication;
import com.library.android.widget.basic.cache.WidgetSharedPreferences;
import com.library.android.widget.browser.model.Memcache;
import com.library.android.widget.forward.http.asynchttp.AsyncHttpHelper;
import com.library.android.widget.upgrade.log.WidgetLoger;
import com.library.android.widget.utils.WidgetConstantUtils;
import com.loopj.android.http.RequestParams;
import com.zennotec.android.dzfylibrary.R;
import com.zennotec.android.dzfylibrary.appealargue.callback.EmptyResponseHandler;
import com.zennotec.android.dzfylibrary.appealargue.db.GreenDaoUtils;
import com.zennotec.android.dzfylibrary.appealargue.db.GroupMsgs;
import com.zennotec.android.dzfylibrary.appealargue.db.GroupMsgsDao;
import com.zennotec.android.dzfylibrary.appealargue.db.Groups;
import com.zennotec.android.dzfylibrary.appealargue.db.GroupsDao;
import com.zennotec.android.dzfylibrary.appealargue.entity.MessageBundle;
import com.zennotec.android.dzfylibrary.appealargue.entity.PushMessage;
import com.zennotec.android.dzfylibrary.appealargue.entity.UserInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * 上诉抗辩实用类
 */
@SuppressLint("SimpleDateFormat")
public class MessageHelper {
    /**
     * 手机屏幕通知时使用
     */
    public static Integer getNotificationFlag(String currentUserId, String groupId) {
        // Returns the stored notification id of the user's group. The result is 0 when no row
        // matches, when several rows match (uniqueOrThrow throws), when the query fails, or when
        // the stored flag is null. Failures are logged, not rethrown. Every group in those cases
        // shares id 0, so a new notification replaces the previous one.
        Integer notificationFlag = 0;
        GroupsDao groupsDao = GreenDaoUtils.getAppealArgueDaoSession().getGroupsDao();
        try {
            Groups group = groupsDao.queryBuilder().where(
                    GroupsDao.Properties.OwnerId.eq(currentUserId),
                    GroupsDao.Properties.GroupId.eq(groupId)
            ).uniqueOrThrow();
            notificationFlag = group.getNotificationFlag();
        } catch (Exception e) {
            WidgetLoger.e(e.getMessage());
        }
        if (notificationFlag == null) {
            notificationFlag = 0;
        }
        return notificationFlag;
    }

    /**
     * 返回当前用户某群未读消息条数
     * @param currentUserId
     * @param groupId
     * @return
     */
    public static long countUnreadMessages(String currentUserId, String groupId) {
        long result = 0;
        GroupMsgsDao groupMsgsDao = GreenDaoUtils.getAppealArgueDaoSession().getGroupMsgsDao();
        // The method loads every matching row and takes the list size; IsRead 0 marks a message as
        // unread. Example: three unread rows give 3, and none give 0.
        List<GroupMsgs> groupMsgs = groupMsgsDao.queryBuilder().
                where(
                        GroupMsgsDao.Properties.OwnerId.eq(currentUserId),
                        GroupMsgsDao.Properties.GroupId.eq(groupId),
                        GroupMsgsDao.Properties.IsRead.eq(0)
                ).list();
        if (groupMsgs != null && !groupMsgs.isEmpty()) {
            result = groupMsgs.size();
        }
        return result;
    }

    /**
     * 当前用户ID
     * @return
     */
    public static String getCurrentMemberId() {
        // Reads the "memberId" entry from the application memory map. A missing entry yields null,
        // which makes isLoggedIn false and makes the per-member preference keys end in "_null".
        Memcache currentMemberId = WidgetApplication.getWidgetApplication().getMemcacheMap().get("memberId");
        return currentMemberId != null? currentMemberId.getValue(): null;
    }

    /**
     * 手机屏幕通知时使用
     */
    public static Integer getMaxNotificationFlag(String currentUserId) {
        // The search starts at 1000, so the result is never below 1001. Example: flags 5, 1200 and
        // null give 1201, and no groups give 1001.
        Integer maxNotificationFlag = 1000;
        GroupsDao groupsDao = GreenDaoUtils.getAppealArgueDaoSession().getGroupsDao();
        try {
            List<Groups> groups = groupsDao.queryBuilder().where(
                    GroupsDao.Properties.OwnerId.eq(currentUserId)
            ).list();
            // Null flags are ignored. If the query throws, the maximum found so far is kept and
            // still incremented below.
            for (Groups group : groups) {
                if (maxNotificationFlag != null && group.getNotificationFlag() != null) {
                    if (maxNotificationFlag < group.getNotificationFlag())
                        maxNotificationFlag = group.getNotificationFlag();
                }
            }
        } catch (Exception e) {
            if (e != null) {
                WidgetLoger.e(e.getMessage());
            }
        }
        if (maxNotificationFlag == null) {
            maxNotificationFlag = 1000;
        } else {
            // Adding one gives an id above every flag in use by this user's groups.
            maxNotificationFlag ++;
        }
        return maxNotificationFlag;
    }

    /**
     * 获取某群最早一条成功消息的服务器时间
     */
    public static String getFirstUnreadServerTime(String currentUserId, String groupId) {
        String result = null;
        GroupMsgsDao groupMsgsDao = GreenDaoUtils.getAppealArgueDaoSession().getGroupMsgsDao();
        // Only rows with status 1 count, and read state plays no part. The rows are sorted
        // ascending, so the first row is the earliest. Sorting compares the stored time strings,
        // so it follows real time order only while all values share one fixed-width format.
        List<GroupMsgs> groupMsgs = groupMsgsDao
                .queryBuilder()
                .where(
                        // 创建群组用户
                        GroupMsgsDao.Properties.OwnerId.eq(currentUserId),
                        // 只要成功的消息
                        GroupMsgsDao.Properties.Status.eq(1),
                        // 群组
                        GroupMsgsDao.Properties.GroupId.eq(groupId)
                )
                .orderAsc(GroupMsgsDao.Properties.ServerTime)
                .list();
        // When no message is found, the saved last login time is returned instead. That value is
        // null if none was ever saved for this member.
        if (groupMsgs != null && !groupMsgs.isEmpty()) {
            result = groupMsgs.get(0).getServerTime();
        } else {
            // 当前login时间
            result = MessageHelper.getLastLoginTime();
        }
        return result;
    }

    /**
     * 获取最新服务器时间
     */
    public static String getLatestServerTime(String currentUserId) {
        String LatestServerTime = null;
        GroupMsgsDao groupMsgsDao = GreenDaoUtils.getAppealArgueDaoSession().getGroupMsgsDao();
        // This query covers all of the user's groups and sorts descending, so the first row holds
        // the newest server time.
        List<GroupMsgs> groupMsgs = groupMsgsDao.queryBuilder().
                where(
                        // 创建群组用户
                        GroupMsgsDao.Properties.OwnerId.eq(currentUserId),
                        // 只要成功的消息
                        GroupMsgsDao.Properties.Status.eq(1)
                )
                .orderDesc(GroupMsgsDao.Properties.ServerTime)
                .list();
        if (groupMsgs != null && !groupMsgs.isEmpty()) {
            LatestServerTime = groupMsgs.get(0).getServerTime();
        } else {
            // 当前login时间
            LatestServerTime = MessageHelper.getLastLoginTime();
        }
        return LatestServerTime;
    }

    /**
     * 显示分组通知。
     */
    public static void showGroupNotifications(Context context, MessageBundle messageBundle, ArrayList<PushMessage> pushMessageList, Intent intent, int iconResourceId, Boolean defaultSetting) {

        // Each pushed message gets its own notification. Messages from the same group reuse that
        // group's flag as the notification id, so a later message replaces an earlier one in the
        // tray.
        for (PushMessage pushMessage : pushMessageList) {
            // 当事人登录时跳过特定的系统消息
            if (MessageHelper.getLoginType().equals("party")&& pushMessage.getType() == 10){
                // For party logins, type 10 system messages whose extra JSON has systemType "1"
                // and systemStatus "1" are skipped.
                JSONObject json = JSONObject.parseObject(pushMessage.getExtraContent());
                if (!json.isEmpty() && "1".equals(json.getString("systemType")) && "1".equals(json.getString("systemStatus")))
                    continue;
            }

            String currentUserId = MessageHelper.getCurrentMemberId();
            // 来源
            String groupId = pushMessage.getGroupId();
            // The unread count is read from the database at this moment, so it covers whatever
            // rows are already stored.
            String caseId = pushMessage.getCaseId();
            // 未读条数
            long unreadCount = MessageHelper.countUnreadMessages(currentUserId, groupId);
            // 通知编号
            int notificationFlag = MessageHelper.getNotificationFlag(currentUserId, groupId);
            // 消息内容
            String remoteContent;
            // The text depends on the type: 0 shows the text as sent, 1 an image label, 2 a voice
            // label and 10 a fixed system notice. Any other value is shown as a file.
            if (pushMessage.getType() == 0) {
                remoteContent = pushMessage.getRemoteContent();
            } else if (pushMessage.getType() == 1) {
                remoteContent = "[图片]";
            }  else if (pushMessage.getType() == 2) {
                remoteContent = "[语音]";
            }  else if (pushMessage.getType() == 10) {
                remoteContent = "您有一条系统消息，请及时查看。";
            } else {
                remoteContent = "[文件]";
            }

            String text = null;
            // The sender is looked up only for non-system messages. Example: 3 unread messages, a
            // sender with getCxm "A" and getCjs "B", and content "hi" give "[3条]A(B):hi". A blank
            // getCjs drops the parentheses. A system message or an unknown sender gives just
            // "[3条]hi".
            UserInfo sender = pushMessage.getType() == 10 ? null : findMember(pushMessage.getSentMemberId(), messageBundle);
            if (pushMessage.getType() == 10 || sender == null) {
                text = "[" + unreadCount + "条]" + remoteContent;
            } else if (StringUtils.isBlank(sender.getCjs())) {
                text = "[" + unreadCount + "条]" + sender.getCxm() + ":" + remoteContent;
            } else {
                text = "[" + unreadCount + "条]" + sender.getCxm() + "(" + sender.getCjs() + "):" + remoteContent;
            }
            Map<String, String> contentMap = new HashMap<String, String>();
            // The title and subtitle come from the bundle's SsbZtMessage, so every notification in
            // the loop shares them.
            contentMap.put("title", messageBundle.getSsbZtMessage().getCajMc());
            contentMap.put("subTitle", messageBundle.getSsbZtMessage().getCajAh());
            contentMap.put("text", text);
            MessageHelper.showNotification(context, intent, contentMap, caseId, groupId, notificationFlag, iconResourceId, defaultSetting);
        }
    }

    /**
     * 显示通知。
     *
     * @param context          the context
     * @param intent           the intent
     * @param contentMap       the content map
     * @param groupId          the group id
     * @param notificationFlag the notification flag
     * @param iconResourceId   the icon resource id
     */
    public static void showNotification(Context context, Intent intent, Map<String, String> contentMap, String caseId, String groupId, int notificationFlag, int iconResourceId, Boolean defaultSetting) {
        // notificationFlag serves as both the PendingIntent request code and the notification id.
        // FLAG_CANCEL_CURRENT cancels an earlier PendingIntent with the same code, so only the
        // newest intent's extras are delivered.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, notificationFlag, intent,
                PendingIntent.FLAG_CANCEL_CURRENT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // 自定义notification - 布局
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_show);
        //设置显示的图标
        remoteViews.setImageViewResource(R.id.image, iconResourceId);
        //设置显示的内容
        remoteViews.setTextViewText(R.id.title, contentMap.get("title"));
        // 设置第二标题内容
        remoteViews.setTextViewText(R.id.title2, contentMap.get("subTitle"));
        // The custom notification_show layout fills its image, title, title2, text and time views
        // from the icon and contentMap.
        remoteViews.setTextViewText(R.id.text, contentMap.get("text"));
        // The time shown is when the notification is built, formatted as HH:mm, not the message's
        // server time.
        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("HH:mm", Locale.getDefault());
        String nowDate = simpleDateFormat2.format(new Date());
        // 设置当前时间
        remoteViews.setTextViewText(R.id.time, nowDate);
        // 绑定defaultIntent
        builder.setContentIntent(pendingIntent).setTicker(contentMap.get("text")).setSmallIcon(iconResourceId).setContent(remoteViews).setAutoCancel(true);
        // defaultSetting is unboxed here, so null throws NullPointerException. False adds the
        // default sound and a green light blinking one second on and one second off. True leaves
        // both unset.
        if (!defaultSetting) {
            builder.setDefaults(Notification.DEFAULT_SOUND).setDefaults(Notification.DEFAULT_SOUND).setLights(Color.parseColor("#00FF00"), 1000, 1000);
        }
        // Posting with an id already on screen replaces that notification.
        notificationManager.notify(notificationFlag, builder.build());
    }

    /**
     * 显示简单通知。
     *
     * @param context        the context
     * @param title          the title
     * @param content        the content
     * @param courtName      the court name
     * @param caseId         the case id
     * @param intent         the intent
     * @param iconResourceId the icon resource id
     */
    public static void showSimpleNotification(Context context, String title, String content, String courtName, final String caseId, Intent intent, int iconResourceId) {
        // The fixed request code 1 means each call cancels the PendingIntent of the previous
        // simple notification.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 1, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Math.random() lies in [0, 1), so the ids fall between 2000 and 2999. Separate calls
        // usually get different ids, but two calls can draw the same id and replace each other.
        mBuilder.setAutoCancel(true)//点击后消息自动消失
                .setContentIntent(pendingIntent)
                .setContentTitle(title)
                .setContentText(content)
                .setDefaults(Notification.DEFAULT_SOUND)//默认声音
                .setDefaults(Notification.DEFAULT_SOUND)
                .setLights(Color.parseColor("#00FF00"), 1000, 1000)
                .setTicker(content)
                .setSmallIcon(iconResourceId)
                .setWhen(System.currentTimeMillis());
        // 通知编号取2000到3000之间的随机数
        notificationManager.notify((int) (2000.0 + Math.random() * 1000.0), mBuilder.build());
    }

    /**
     * 在案件参与人中查找指定用户，找不到时返回null。
     */
    protected static UserInfo findMember(String memberId, MessageBundle messageBundle) {
        // The search is linear and returns the first participant whose getCuserId equals memberId.
        // A null memberId matches no one, and a participant with a null user id throws
        // NullPointerException.
        Iterator<UserInfo> iterator = messageBundle.getAjCyrMessageList().iterator();
        while (iterator.hasNext()) {
            UserInfo member = iterator.next();
            if (member.getCuserId().equals(memberId)) {
                return member;
            }
        }
        return null;
    }

    /**
     * 获取当前系统时间。
     *
     * @return current timestamp
     */
    public static String getCurrentTimestamp() {
        // The millisecond pattern matches parseTimestamp, so values round-trip. A new formatter is
        // built on each call because SimpleDateFormat is not thread-safe.
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        String date = sDateFormat.format(new Date());
        return date;
    }

    /**
     * 格式化时间。
     *
     * @param date the date
     * @return yyyy-MM-dd HH:mm:ss
     */
    public static String formatDate(Date date) {
        // This format has no milliseconds, so parseTimestamp cannot parse its output and returns
        // null for it.
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sDateFormat.format(date);
    }

    /**
     * 时间戳反序列化成date，解析失败时返回null.
     *
     * @param dateString the date string
     * @return Date
     */
    public final static Date parseTimestamp(String dateString) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        Date date = null;
        try {
            // A ParseException yields null. The formatter is lenient by default, so out-of-range
            // fields roll over instead of failing.
            date = sdf.parse(dateString);
        } catch (ParseException e) {
        }
        return date;
    }

    /**
     * 用户是否登陆
     * @return
     */
    public static boolean isLoggedIn() {
        // A missing or blank memberId counts as logged out.
        return !StringUtils.isBlank(getCurrentMemberId());
    }

    /**
     * 保存当前已登陆用户最新登陆时间。
     */
    public static void saveLastLoginTime(String value) {
        // The key is "lastLoginTime_" followed by the member id, so each member has a separate
        // value. The memberId entry must be in the memory map before this call.
        StringBuffer memcacheName = new StringBuffer("lastLoginTime");
        memcacheName.append("_").append(getCurrentMemberId());
        WidgetSharedPreferences.getInstance().setString(memcacheName.toString(), value);
    }

    /**
     * 获取当前已登陆用户最新登陆时间。
     */
    public static String getLastLoginTime() {
        StringBuffer memcacheName = new StringBuffer("lastLoginTime");
        memcacheName.append("_").append(getCurrentMemberId());
        return WidgetSharedPreferences.getInstance().getString(memcacheName.toString(), null);
    }

    /**
     * 获取已保存的配置项（如登录后取得的cloudMeetingUrl），未保存时返回null。
     */
    public static String getConfig(String key) {
        // Returns null when the key was never saved.
        return WidgetSharedPreferences.getInstance().getString(key, null);
    }

    /**
     * 设置是否是第一次打开应用
     */
    public static void setFirstOpenApp(Boolean value) {
        StringBuffer memcacheName = new StringBuffer("isFirstOpenApp");
        WidgetSharedPreferences.getInstance().setBoolean(memcacheName.toString(), value);
    }

    /**
     * 是否是第一次打开应用
     * @return
     */
    public static Boolean isFirstOpenApp() {
        StringBuffer memcacheName = new StringBuffer("isFirstOpenApp");
        // Returns TRUE until setFirstOpenApp stores a value.
        return WidgetSharedPreferences.getInstance().getBoolean(memcacheName.toString(), Boolean.TRUE);
    }

    /**
     * 更新消息状态
     * @param messageId
     * @param dateString
     */
    public static void updateMessageStatus(String messageId, String dateString) {
        EmptyResponseHandler handler = new EmptyResponseHandler();
        final RequestParams params = new RequestParams();
        // Posts sendstatus 1 with the topic id and send time to /cloudpush/updateMessage under the
        // login-dependent base URL. The response goes to an EmptyResponseHandler.
        params.add("sendstatus", String.valueOf(1));
        params.add("CTopicId", messageId);
        params.add("DSendTime", dateString);
        AsyncHttpHelper.post(getBaseUrl() + "/cloudpush/updateMessage", params, handler);
    }

    /**
     * 获取登录类型
     * @return
     */
    public static String getLoginType() {
        Memcache memcache = WidgetApplication.getWidgetApplication().getMemcacheMap().get("android-login");
        // A missing entry or a blank value becomes "party", so the result is never null or blank.
        String android_login = memcache != null? memcache.getValue(): "party";
        if (StringUtils.isBlank(android_login)) {
            android_login = "party";
        }
        return android_login;
    }

    /**
     * 获取BASE_URL
     * @return
     */
    public static String getBaseUrl() {
        Memcache memcache = WidgetApplication.getWidgetApplication().getMemcacheMap().get("android-login");
        String BASE_URL;
        // Only "judge" selects the backup URL; a missing entry, "party" or any other value gets
        // the main URL. An entry whose value is null throws NullPointerException at equals, which
        // getLoginType avoids.
        if (memcache == null) {
            BASE_URL = WidgetConstantUtils.initBASE_URL();
        } else {
            String loginType = memcache.getValue();
            if (loginType.equals("judge")) {
                BASE_URL = WidgetConstantUtils.initBASE_BACKUP_URL();
            } else if (loginType.equals("party")) {
                BASE_URL = WidgetConstantUtils.initBASE_URL();
            } else {
                BASE_URL = WidgetConstantUtils.initBASE_URL();
            }
        }
        return BASE_URL;
    }

    /**
     * 放置内存数据
     * @param key
     * @param value
     */
    public static void putMemcache(BasicActivity activity, String key, String value) {
        // Url and WebActivityId are set to empty strings, and the getters here read only the
        // value. The put replaces any earlier entry under the same key. The activity's application
        // must be a WidgetApplication, or the cast throws ClassCastException.
        Memcache memcache = new Memcache();
        memcache.setUrl("");
        memcache.setWebActivityId("");
        memcache.setValue(value);
        ((WidgetApplication) activity.getApplication()).getMemcacheMap().put(key, memcache);
    }

    /**
     * 移除某一key的内存数据
     * @param key
     */
    public static void removeMemcache(BasicActivity activity, String key) {
       ((WidgetApplication) activity.getApplication()).getMemcacheMap().remove(key);
    }

    /**
     * 获取数据数值
     * @param memcacheId
     */
    public static String getMemcacheValue(String memcacheId) {
        // Returns null both when the key is absent and when the stored entry has no value.
        String value = null;
        Memcache memcache = WidgetApplication.getWidgetApplication().getMemcacheMap().get(memcacheId);
        if (memcache != null) {
            value = memcache.getValue();
        }
        return value;
    }
}
