/*
 * Response handler for one upload request that reports the outcome for its UploadTaskModel to
 * UploadManagerUtils. The model must be set with setUploadTaskModel before the request finishes,
 * because each callback passes the field as it stands at that moment.
 */
package com.library.android.widget.upload.data;

import com.alibaba.fastjson.JSONObject;
import com.library.android.widget.forward.http.asynchttp.AsyncHttpResponseJsonHandler;
import com.library.android.widget.upload.model.UploadTaskModel;
import com.library.android.widget.upload.service.UploadManagerUtils;

import org.apache.http.Header;

public class UploadHttpResponseJsonHandler extends AsyncHttpResponseJsonHandler {

    private UploadTaskModel uploadTaskModel;

    public UploadHttpResponseJsonHandler() {
        super();
    }

    @Override
    public void onAsyncSuccess(int statusCode, Header[] headers, JSONObject responseJson) {
        // fastjson's getBooleanValue yields false when the key is absent, so a reply without
        // "successful" is treated as a failure.
        boolean successful = responseJson.getBooleanValue("successful");
        if (successful) {
            UploadManagerUtils.uploadFileSuccess(uploadTaskModel, responseJson);
        } else {
            UploadManagerUtils.uploadFileFailure(uploadTaskModel);
        }

    }

    @Override
    public void onAsyncFailure(int statusCode, Header[] headers, JSONObject errorResponse, Throwable throwable) {
        UploadManagerUtils.uploadFileFailure(uploadTaskModel);
    }

    @Override
    public void onAsyncCancel() {

    }

    public UploadTaskModel getUploadTaskModel() {
        return uploadTaskModel;
    }

    public void setUploadTaskModel(UploadTaskModel uploadTaskModel) {
        this.uploadTaskModel = uploadTaskModel;
    }
}
