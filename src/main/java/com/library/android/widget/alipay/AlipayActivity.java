/*
 * Activity that runs one Alipay payment or authorization chosen by intent extras, using a
 * background AsyncTask. It returns the outcome under INTENT_EXTRA_KEY_ALIPAY with RESULT_OK and
 * then finishes. A blank aim, a blank required info string or an unknown aim finishes at once with
 * error text. The caller receives the result only if it started this activity for a result.
 */
package com.library.android.widget.alipay;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;
import com.library.android.widget.floatBall.FloatBallManager;

import org.apache.commons.lang.StringUtils;

import java.util.Map;

public class AlipayActivity extends Activity {
    /**
     * Key for both the success JSON and the error text sent back to the caller.
     */
    public static String INTENT_EXTRA_KEY_ALIPAY = "alipayResult";

    private MyAlipayPayTask myAlipayPayTask;
    private MyAlipayAuthTask myAlipayAuthTask;

    private String alipayAim;
    private String authInfo;
    private String orderInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        this.alipayAim = intent.getStringExtra("alipayAim");
        this.authInfo = intent.getStringExtra("authInfo");
        this.orderInfo = intent.getStringExtra("orderInfo");

        if (StringUtils.isBlank(alipayAim)){
            finishWithError();
            return;
        }

        // This runs only once the aim is non-blank, before either task starts.
        FloatBallManager.hideFloatBall(getApplicationContext());

        // Payment needs orderInfo and authorization needs authInfo; the other string may be
        // absent.
        if(alipayAim.equals(AlipayConstant.AIM_TO_PAY)){
            if (StringUtils.isBlank(orderInfo)){
                finishWithError();
                return;
            }
            myAlipayPayTask = new MyAlipayPayTask(AlipayActivity.this);
            // The task calls Alipay off the UI thread, and its onPostExecute sets the result and
            // finishes this activity.
            myAlipayPayTask.execute(orderInfo);
        } else if(alipayAim.equals(AlipayConstant.AIM_TO_AUTH)){

            if (StringUtils.isBlank(authInfo)){
                finishWithError();
                return;
            }
            myAlipayAuthTask = new MyAlipayAuthTask(AlipayActivity.this);
            myAlipayAuthTask.execute(authInfo);
        } else {
            // Any aim matching neither constant gets the same error result.
            finishWithError();
        }
    }

    /**
     * 参数不全时以任务的出错结果返回，调用方照样收到回答
     */
    private void finishWithError() {
        Intent intent = new Intent();
        intent.putExtra(INTENT_EXTRA_KEY_ALIPAY, "error : 系统调用错误，请稍后重试。");
        // RESULT_OK is used even on error, so callers must inspect the string, which starts with
        // "error : ".
        setResult(RESULT_OK, intent);
        finish();
    }


    /**
     * Shows the SDK version reported by PayTask as a short toast.
     */
    public void getSDKVersion() {
        PayTask payTask = new PayTask(this);
        String version = payTask.getVersion();
        Toast.makeText(this, version, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Static nested task that reaches its activity only through the explicit reference passed in.
     */
    public static class MyAlipayPayTask extends AsyncTask<String, Void, PayResult> {
        final AlipayActivity activity;

        protected MyAlipayPayTask(AlipayActivity activity) {
            this.activity = activity;
        }

        @Override
        protected PayResult doInBackground(String... orderInfos) {
            // Only the first argument is read; onCreate passes exactly one.
            String orderInfo = orderInfos[0];
            PayTask alipay = new PayTask(activity);
            Map<String, String> result = alipay.payV2(orderInfo, true);
            return new PayResult(result);
        }

        @Override
        protected void onPostExecute(PayResult payResult) {
            Intent intent = new Intent();
            Bundle resultBundle = new Bundle();

            // A null result produces the same error text as finishWithError.
            if (payResult == null) {
                resultBundle.putString(INTENT_EXTRA_KEY_ALIPAY, "error : 系统调用错误，请稍后重试。");
                intent.putExtras(resultBundle);
            } else {
                // The result object is serialized to a JSON string with fastjson.
                String payResultString = JSONObject.toJSONString(payResult);
                resultBundle.putString(INTENT_EXTRA_KEY_ALIPAY, payResultString);
                intent.putExtras(resultBundle);
            }

            activity.setResult(RESULT_OK, intent);
            activity.finish();
        }
    }

    /**
     * Mirrors the payment task, but calls authV2 and returns an AuthResult.
     */
    public static class MyAlipayAuthTask extends AsyncTask<String, Void, AuthResult> {
        final AlipayActivity activity;

        protected MyAlipayAuthTask(AlipayActivity activity) {
            this.activity = activity;
        }

        @Override
        protected AuthResult doInBackground(String... authInfos) {
            String authInfo = authInfos[0];
            AuthTask authTask = new AuthTask(activity);
            Map<String, String> result = authTask.authV2(authInfo, true);
            return new AuthResult(result, true);
        }

        @Override
        protected void onPostExecute(AuthResult authResult) {
            Intent intent = new Intent();
            Bundle resultBundle = new Bundle();

            if (authResult == null) {
                resultBundle.putString(INTENT_EXTRA_KEY_ALIPAY, "error : 系统调用错误，请稍后重试。");
                intent.putExtras(resultBundle);
            } else {
                // The name says pay, but the string holds the serialized authorization result.
                String payResultString = JSONObject.toJSONString(authResult);
                resultBundle.putString(INTENT_EXTRA_KEY_ALIPAY, payResultString);
                intent.putExtras(resultBundle);
            }

            activity.setResult(RESULT_OK, intent);
            activity.finish();
        }
    }
}
