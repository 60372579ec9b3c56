/*
 * Saves the string at data.data of a JSON response as the last login time through
 * MessageHelper.saveLastLoginTime, and also keeps it in result. A missing or empty data object, or
 * a blank string, saves nothing, and failures are ignored.
 */
package com.zennotec.android.dzfylibrary.appealargue.callback;

import com.alibaba.fastjson.JSONObject;
import com.library.android.widget.forward.http.asynchttp.AsyncHttpResponseJsonHandler;
import com.zennotec.android.dzfylibrary.appealargue.audio.MessageHelper;

import org.apache.commons.lang.StringUtils;
import org.apache.http.Header;

public class StringResultHandler extends AsyncHttpResponseJsonHandler {

    /**
     * Holds the last string read, including a blank one that was not saved. It stays null until a
     * non-empty data object arrives.
     */
    String result = null;

    @Override
    public void onAsyncFailure(int statusCode, Header[] headers, JSONObject jsonObject, Throwable arg3) {

    }

    @Override
    public void onAsyncSuccess(int statusCode, Header[] headers, JSONObject jsonObject) {
        JSONObject dataField = jsonObject.getJSONObject("data");
        
        if (dataField != null && ! dataField.isEmpty()) {
            result = dataField.getString("data");
            if (! StringUtils.isBlank(result)) {
                MessageHelper.saveLastLoginTime(result);
            }
        }

    }

}
