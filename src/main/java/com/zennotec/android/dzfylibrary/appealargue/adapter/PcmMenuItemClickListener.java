/*
 * Handles the context-menu item that plays a message's audio as PCM. It shows the activity's audio
 * bar and derives a local path by swapping the file suffix for "pcm". It then either plays that
 * file at once or downloads the server's PCM version into it through a FileDownloadHandler.
 */
package com.zennotec.android.dzfylibrary.appealargue.adapter;

import android.view.MenuItem;

import com.library.android.widget.file.utils.WidgetFileUtils;
import com.library.android.widget.forward.http.asynchttp.AsyncHttpHelper;
import com.loopj.android.http.RequestParams;
import com.zennotec.android.dzfylibrary.appealargue.audio.MessageHelper;
import com.zennotec.android.dzfylibrary.appealargue.callback.FileDownloadHandler;
import com.zennotec.android.dzfylibrary.appealargue.model.ChatMsgModel;

import java.io.File;

import org.apache.commons.lang.StringUtils;

/**
 * PCM菜单项选择监听器类
 *
 */
class PcmMenuItemClickListener implements MenuItem.OnMenuItemClickListener {

	final ContextMenuListener parent;
	private final ChatMsgModel chatMsg;

	PcmMenuItemClickListener(ContextMenuListener parent,ChatMsgModel chatMsg) {
		this.parent = parent;
		this.chatMsg = chatMsg;
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		// Only item 1001 is acted on, but true is returned for every item, so each click counts as
		// consumed.
		switch (item.getItemId()) {
			// 转PCM格式
			case 1001:
				parent.adapter.activity.showAudioBar();
				String localFileUrl = chatMsg.getLocalContent();
				// The remote URL is the base URL, the message's remote content and "/pcm" joined
				// as-is, with no separator added between the first two.
				String remoteFileUrl = MessageHelper.getBaseUrl() + chatMsg.getRemoteContent() + "/pcm";
				
				//替换文件路径的后缀
				String targetPath = StringUtils.replace(localFileUrl, WidgetFileUtils.getFileSuffix(localFileUrl), "pcm");
				File localFile = new File(targetPath);
				// Once the .pcm file exists it is played directly, and no request is sent.
				if(!localFile.exists()) {
					FileDownloadHandler downloadHandler = new FileDownloadHandler(parent.adapter.activity);
					//本地文件存储路径
					downloadHandler.setTargetPath(targetPath);
					downloadHandler.setActivity(parent.adapter.activity);
					//调用PCM转码接口
					AsyncHttpHelper.post("AppealArgue", remoteFileUrl, new RequestParams(), downloadHandler);
				} else {
					//播放PCM文件
					parent.adapter.activity.playVoice(targetPath);
		        }
				break;
		}
		return true;
	}

}
