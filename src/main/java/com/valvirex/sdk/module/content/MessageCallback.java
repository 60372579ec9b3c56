/*
 * Routes handler messages for a ContentRxProcessor by their what code: 1 state info, 2 request, 3
 * downloaded bytes, 4 download failure. Unknown codes, and any exception from the handling methods
 * including a wrong obj type in a cast, make it return false instead of throwing.
 */
package com.valvirex.sdk.module.content;

import android.os.Handler;
import android.os.Message;

import com.valvirex.module.call.data.ContentStateInfo;

class MessageCallback implements Handler.Callback {
    final ContentRxProcessor owner;

    MessageCallback(ContentRxProcessor owner) {
        this.owner = owner;
    }

    @Override
    public boolean handleMessage(Message msg) {
        boolean handled = true;

        try {
            switch (msg.what) {
                case 1:
                    ContentStateInfo crxInfo = (ContentStateInfo) msg.obj;
                    owner.handleContentState(crxInfo);
                    break;
                case 2:
                    owner.requestContent();
                    break;
                case 3:
                    byte[] buffer = (byte[]) msg.obj;
                    owner.handleContentData(buffer);
                    break;
                case 4:
                    owner.handleDownloadFailure();
                    break;
                default:
                    handled = false;
                    break;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            handled = false;
        }

        return handled;
    }
}
