/*
 * Reads a name and an image id from the nested data.data object of a JSON response and passes them
 * to IntelligentAnswerActivity.setCaseInfo. The activity must be set through
 * setIntelligentActivity before a success arrives. A missing outer or inner object does nothing.
 */
package com.zennotec.android.dzfylibrary.appealargue.callback;

import com.alibaba.fastjson.JSONObject;
import com.library.android.widget.forward.http.asynchttp.AsyncHttpResponseJsonHandler;
import com.zennotec.android.dzfylibrary.appealargue.activity.IntelligentAnswerActivity;

import org.apache.commons.lang.StringUtils;
import org.apache.http.Header;

public class IntelligentUserHandler extends AsyncHttpResponseJsonHandler {
    private IntelligentAnswerActivity intelligentActivity;

    public void setIntelligentActivity(IntelligentAnswerActivity intelligentActivity) {
        this.intelligentActivity = intelligentActivity;
    }

    @Override
    public void onAsyncSuccess(int statusCode, Header[] headers, JSONObject jsonObject) {
        if (jsonObject.getJSONObject("data") != null) {
            JSONObject dataField =
                    jsonObject.getJSONObject("data").getJSONObject("data");
            if (dataField != null && ! dataField.isEmpty()) {
                String cImageId = dataField.getString("image");
                String cXm = dataField.getString("xm");
                // Both values must be non-blank. If either one is null, empty or whitespace, the
                // activity is left unchanged.
                if (! StringUtils.isBlank(cImageId) && ! StringUtils.isBlank(cXm)) {
                    intelligentActivity.setCaseInfo(cXm, cImageId);
                }
            } 
        }
    }

    /**
     * Failures are ignored, so the activity keeps whatever case info it already had.
     */
    @Override
    public void onAsyncFailure(int statusCode, Header[] headers, JSONObject jsonObject, Throwable arg3) {
    }

}
