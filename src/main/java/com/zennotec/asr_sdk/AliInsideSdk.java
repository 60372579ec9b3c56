/*
 * Wraps a streaming speech-recognition client and a hot-word vocabulary HTTP service behind
 * IASRSDK, and reports recognized text and numbered error codes to an ASRListener. startListener
 * first uploads hot words if they changed. It then starts the microphone AudioRecord and, on an
 * RxJava computation thread, streams PCM chunks through an NlsFuture until stopListener clears
 * mIsRecording. Recognition results come back through the NlsListener callbacks. recordListener
 * streams a PCM file the same way over a separate client, while the vocabulary create, update, get
 * and delete calls are signed HTTP requests run on the io scheduler, with outcomes delivered on
 * the Android main thread.
 */
package com.zennotec.asr_sdk;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.util.Log;

import com.alibaba.idst.nls.NlsClient;
import com.alibaba.idst.nls.NlsFuture;
import com.alibaba.idst.nls.event.NlsEvent;
import com.alibaba.idst.nls.event.NlsListener;
import com.alibaba.idst.nls.protocol.NlsRequest;
import com.alibaba.idst.nls.protocol.NlsResponse;
import com.zennotec.asr_sdk.listener.ASRListener;
import com.zennotec.asr_sdk.listener.IASRSDK;
import com.zennotec.asr_sdk.utils.ToolsUtil;
import com.zennotec.asr_sdk.utils.WordLengthUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Acts as its own NlsListener, so both the microphone session and the file session deliver their
 * responses to the same onMessageReceived and onOperationFailed methods.
 */
public class AliInsideSdk implements NlsListener, IASRSDK {

    private static final String TAG="AliInsideSdk";

    /**
     * Volatile because the background streaming loop reads it while stopListener writes it on the
     * caller's thread; the loop exits on the first check after it turns false.
     */
    volatile boolean mIsRecording = false;
    /**
     * Created once in the constructor and reused across sessions: startListener calls
     * startRecording and stopListener calls stop on this same object.
     */
    AudioRecord mRecord = null;
    /**
     * Client for the live microphone session. start() creates it lazily and stopListener closes it
     * and sets it to null, so every new session builds a fresh one.
     */
    NlsClient client = null;

    /**
     * Separate client for file recognition. recordListener closes and replaces it on each call, so
     * it does not interfere with the microphone client.
     */
    NlsClient recordClient=null;

    /**
     * Handle for the current microphone stream. It is assigned on the background thread and
     * cleared in stopListener after the finish signal is sent.
     */
    NlsFuture future = null;
    private int mAudioSource = MediaRecorder.AudioSource.MIC;
    private int mChannelConfig = AudioFormat.CHANNEL_IN_MONO;

    private int mAudioFormat = AudioFormat.ENCODING_PCM_16BIT;
    /**
     * Used both as the AudioRecord buffer size and as the chunk size for each read, for the
     * microphone and for files alike.
     */
    int mBufSize;
    /**
     * Passed to AudioRecord and to every NlsRequest, so the audio that is captured and the rate
     * that is declared always agree.
     */
    int mSampleRateInHz = 16000;
    /**
     * The id and secret authorize the streaming requests and also sign the vocabulary HTTP
     * requests.
     */
    String ak_id = "fly";
    String ak_secret = "123";

    private String appKey = "fly";
    /**
     * Read once when the object is created and not reassigned here; every request in this class
     * sends this value as its vocabulary id.
     */
    String vocab_id=Config.getVocabId();

    ASRListener mASRListener;

    /**
     * Makes the first startListener call always upload hot words, whatever Config holds.
     */
    private boolean isFirstUpload = true;

    /**
     * Insertion-ordered, because isNeedUpload compares it with the Config list position by
     * position.
     */
    private Set<String> mHotWords = new LinkedHashSet<>();

    /**
     * Returns a new instance on every call, because the constructor is private; each instance
     * opens its own AudioRecord.
     */
    protected static AliInsideSdk getInstance(ASRListener ASRListener) {
        return new AliInsideSdk(ASRListener);
    }

    private AliInsideSdk(ASRListener ASRListener) {
        mASRListener = ASRListener;

        // Doubles the platform minimum. For example, if the minimum is 1280 bytes, mBufSize is
        // 2560, and one full read holds 1280 16-bit mono samples, which is 80 ms at 16 kHz.
        mBufSize = AudioRecord.getMinBufferSize(mSampleRateInHz, mChannelConfig, mAudioFormat) * 2;
        // Only constructs the recorder; capture does not begin until startListener calls
        // startRecording.
        mRecord = new AudioRecord(mAudioSource, mSampleRateInHz, mChannelConfig, mAudioFormat, mBufSize);
    }

    @Override
    public void startListener() {
        // Without a passed check, nothing starts and code 102 is reported.
        if (ASRManager.getCheckResult()){
            // Runs before the already-recording guard, so a repeated call made while listening can
            // still trigger a hot-word upload.
            if (isNeedUpload()){
                uploadHotWord();
            }
            if (mIsRecording) {
                Log.w(TAG,"已经在监听了");
                return;
            }
            // Must come before the subscription: start() sets mIsRecording to true and creates the
            // client, and the background loop needs both, or it would exit at once or fail on a
            // null client.
            start();
            if(mRecord!=null){
                mRecord.startRecording();
            }
            // The blocking read-and-send loop runs on a computation thread, and its outcome is
            // observed on the main thread.
            addSubscribe(Observable.create(new Observable.OnSubscribe<String>() {
                @Override
                public void call(Subscriber<? super String> subscriber) {
                    try {
                        // 创建请求
                        NlsRequest req = new NlsRequest();
                        // Format pcm and mSampleRateInHz must match the 16-bit mono AudioRecord
                        // settings, because raw bytes are sent without any header.
                        req.setVersion("2.0");
                        req.setAppkey("nls-service-shurufa16khz");
                        req.setFormat("pcm");
                        req.setSampleRate(mSampleRateInHz);

                        req.setVocabularyId(vocab_id);

                        req.authorize(ak_id, ak_secret);

                        // 建立连接
                        future = client.createNlsFuture(req, AliInsideSdk.this);
                        // One buffer is reused for every read; sendVoice is given only the first
                        // len bytes.
                        byte[] data = new byte[mBufSize];
                        int len;
                        // Ends when stopListener clears mIsRecording or when the subscription is
                        // unsubscribed.
                        while (mIsRecording && !subscriber.isUnsubscribed()) {
                            len = mRecord.read(data, 0, data.length);
                            // Reads that return zero or a negative error code are skipped, and the
                            // loop continues without pausing.
                            if (len > 0) {
                                future.sendVoice(data, 0, len);
                                // A 50 ms pause after each chunk that is sent spaces out the
                                // uploads.
                                Thread.sleep(50);
                            }
                        }
                        // Emitted only after the loop ends normally. The success action ignores
                        // it, because text arrives through onMessageReceived instead.
                        subscriber.onNext("realtime asr success");
                        subscriber.onCompleted();
                    } catch (Exception e) {
                        Log.e(TAG,"语音识别服务连接出错",e);
                        subscriber.onError(e);
                    }
                }
            }).subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<String>() {
                                   @Override
                                   public void call(String s) {

                                   }
                               }
                            , new Action1<Throwable>() {
                                @Override
                                public void call(Throwable throwable) {
                                    // Errors are reported only while still recording, so a failure
                                    // caused by a deliberate stopListener is not surfaced. The
                                    // state is reset before code 201 is sent.
                                    if (mIsRecording) {
                                        stopListener();
                                        mASRListener.onFailed(201, String.valueOf(throwable));
                                    }
                                }
                            }
                    ));
        }else{
            // Code 102 means the verification check has not passed; the same code is used by every
            // guarded method.
            mASRListener.onFailed(102,"请先通过验证");
        }

    }

    /**
     * Idempotent: while a session is active it returns without touching the existing client. A new
     * client gets the configured server address with "/realtime" appended, plus the configured
     * port.
     */
    private void start() {
        if (mIsRecording) {
            return;
        }
        mIsRecording = true;

        if (client == null) {
            client = new NlsClient();
            client.setHost(Config.getServerIp()+"/realtime");
            client.init(false,Config.getServerPort());
        }
    }

    /**
     * Shutdown order matters: stopping the recorder and clearing mIsRecording lets the background
     * loop exit, then the finish signal closes the stream, and only then is the client closed.
     */
    @Override
    public void stopListener() {
        if (ASRManager.getCheckResult()){
            if(mIsRecording){
                mRecord.stop();
                mIsRecording=false;
                // future can still be null if the background thread has not yet created the
                // stream.
                if (future != null) {
                    try {
                        future.sendFinishSignal();
                    } catch (Exception e) {
                        Log.e(TAG,"发送结束信号出错",e);
                    }finally {
                        // The finally block clears future even when sending the finish signal
                        // throws, so a later session never reuses a dead handle.
                        future=null;
                    }
                }
                if (client != null) {
                    try {
                        client.close();
                    } catch (Exception e) {
                        Log.e(TAG,"关闭NlsClient出错",e);
                    }
                    // Set to null so the next start() creates and initializes a new client.
                    client=null;
                }
            }
        }else{
            mASRListener.onFailed(102,"请先通过验证");
        }

    }


    /**
     * Forwards each response that carries a result to the listener, as its text plus the sentence
     * status code. Responses without a result are ignored.
     */
    @Override
    public void onMessageReceived(NlsEvent nlsEvent) {
        NlsResponse ev = nlsEvent.getResponse();
        if (ev.result != null) {
            String result=ev.result.getText();
            int sentenceOver=ev.result.getSentenceStatusCode();
            if (mASRListener != null) {
                mASRListener.onSuccess(result,sentenceOver);
            }
        }
    }

    /**
     * Reports code 201 only when finish is "0" and the status code is not 200; any other failure
     * event is dropped silently.
     */
    @Override
    public void onOperationFailed(NlsEvent nlsEvent) {
        if (mASRListener != null) {
            String finish=nlsEvent.getResponse().getFinish();
            int statusCode=nlsEvent.getResponse().getStatus_code();
            if (finish.equals("0")&&statusCode!=200){
                mASRListener.onFailed(201,nlsEvent.getErrorMessage());
            }
        }
    }

    /**
     * Intentionally does nothing when the channel closes; cleanup is done in stopListener and in
     * the finally block of recordListener.
     */
    @Override
    public void onChannelClosed(NlsEvent nlsEvent) {

    }

    /**
     * Creates the composite lazily and collects every background subscription of this instance, so
     * they can be managed together.
     */
    protected void addSubscribe(Subscription subscription) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(subscription);
    }

    protected CompositeSubscription mCompositeSubscription;


    /**
     * Has a side effect: the first call clears isFirstUpload and returns true. After that it
     * returns false only if Config holds the same words in the same order as mHotWords. For
     * example, [a,b] against [b,a] returns true at the first pair.
     */
    private boolean isNeedUpload(){
        if (isFirstUpload){
            isFirstUpload=false;
            return true;
        }
        Set<String> configWords=Config.getHotWordsList();
        if(configWords==null){
            return true;
        }
        if (configWords.size()==mHotWords.size()){
            Iterator<String> setHotIterator=mHotWords.iterator();
            Iterator<String> configIterator=configWords.iterator();
            while (setHotIterator.hasNext()){
                String setHotWord=setHotIterator.next();
                // Safe without a hasNext check, because the sizes were checked to be equal just
                // above.
                String configWord=configIterator.next();
                if (!setHotWord.equals(configWord)){
                    return true;
                }
            }
            return false;
        }else{
            return true;
        }

    }

    /**
     * Stores the words in Config before uploading, because createVocabulary and updateVocabulary
     * build their request body from Config.getHotWordsList. An empty mHotWords falls back to the
     * default hot words.
     */
    private void uploadHotWord() {
        if (mHotWords.size() == 0) {
            Config.setHotWordsList(Config.getDefaultHotWords());

        } else {
            Config.setHotWordsList(mHotWords);
        }
        createOrUpload();
    }

    /**
     * A persisted flag chooses between POST (create) and PUT (update); the HTTP handlers also
     * switch to the other call on 409 or 404.
     */
    private void createOrUpload() {
        //判断词表是否已创建
        if (SharedPrefsUtil.isCreateVocabulary()) {//如果已经创建
            updateVocabulary();//更新词表
        } else {
            createVocabulary();//创建词表
        }
    }

    /**
     * 创建语音识别词表
     */

    final void createVocabulary() {
        // The body is built on the calling thread, so later changes to Config do not affect this
        // request.
        final String body = hotWordBody(Config.getHotWordsList());
        addSubscribe(Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {

                OkHttpClient client = new OkHttpClient();
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body);
                Request request;

                try {
                    String gmtDate = ToolsUtil.toGMTString(new Date());
                    // The string to sign is the method, the accept type, the Base64 MD5 of the
                    // body, the content type and the date, joined by newlines. The date header
                    // must carry the same gmtDate, or the signature will not match.
                    String stringToSign="POST\n" +
                            "application/json\n" +
                            ToolsUtil.MD5Base64(body)+"\n" +
                            "application/json\n" +
                            gmtDate;
                    String signature=ToolsUtil.HMACSha1(stringToSign,ak_secret);
                    // The Authorization header has the form "Dataplus <id>:<signature>", with the
                    // signature being the HMAC-SHA1 of the string above, keyed by the secret.
                    String authorization = "Dataplus " + ak_id + ":"+signature;

                    request = new Request.Builder()
                            .url(Config.NET_UPLOAD_HOT_WORD)
                            .addHeader("accept", "application/json")
                            .addHeader("content-type","application/json")
                            .addHeader("Accept-Charset", "utf-8")
                            .addHeader("contentType", "utf-8")
                            .addHeader("date", gmtDate)
                            .addHeader("Authorization", authorization)
                            .post(requestBody)
                            .build();
                    Response proxyResponse = client.newCall(request).execute();
                    String logResult;
                    // Persisting the flag makes later uploads use updateVocabulary instead of
                    // creating again.
                    if (proxyResponse.code() == 200) {//200代表创建成功
                        logResult="Create vocabulary success";
                        SharedPrefsUtil.setCreateVocabulary(true);
                    } else if (proxyResponse.code() == 409) {//409代表词表已经存在
                        logResult="Vocabulary is exist";
                        SharedPrefsUtil.setCreateVocabulary(true);
                        updateVocabulary();
                    } else {
                        logResult="Create vocabulary failed";
                    }
                    // Closes the response before emitting, which releases the underlying
                    // connection.
                    proxyResponse.close();
                    subscriber.onNext(logResult);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    Log.e(TAG,"创建词表出错",e);
                    // Failures are turned into a result string instead of onError, because the
                    // main-thread subscriber has no error action.
                    subscriber.onNext("Create vocabulary failed");
                    subscriber.onCompleted();
                }

            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String result) {
                        // Only an explicit failure is reported, as code 301; both success and the
                        // 409 path stay silent.
                        if (result.equals("Create vocabulary failed")){
                            mASRListener.onFailed(301,result);
                        }
                    }
                })
        );
    }

    /**
     * Shared media type, used by updateVocabulary.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * 更新语音识别词表
     */
    final void updateVocabulary() {
        // Same signing scheme as createVocabulary, except that PUT begins the string to sign.
        final String body = hotWordBody(Config.getHotWordsList());
        addSubscribe(Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {

                OkHttpClient client = new OkHttpClient();
                RequestBody requestBody = RequestBody.create(JSON, body);
                Request request;
                try {
                    String gmtDate = ToolsUtil.toGMTString(new Date());
                    String stringToSign="PUT\n" +
                            "application/json\n" +
                            ToolsUtil.MD5Base64(body)+"\n" +
                            "application/json\n" +
                            gmtDate;
                    String signature=ToolsUtil.HMACSha1(stringToSign,ak_secret);
                    String authorization = "Dataplus " + ak_id + ":"+signature;

                    request = new Request.Builder()
                            .url(Config.NET_UPLOAD_HOT_WORD)
                            .addHeader("accept", "application/json")
                            .addHeader("content-type","application/json")
                            .addHeader("Accept-Charset", "utf-8")
                            .addHeader("date", gmtDate)
                            .addHeader("Authorization", authorization)
                            .put(requestBody)
                            .build();

                    Response proxyResponse = client.newCall(request).execute();
                    String logResult;
                    if (proxyResponse.code() == 200) {
                        logResult="Vocabulary update success";
                    } else if (proxyResponse.code() == 404) {//词表不存在
                        logResult="Vocabulary is not exist";
                        createVocabulary();
                    }else{
                        logResult="Vocabulary update failed";
                    }
                    proxyResponse.close();
                    subscriber.onNext(logResult);
                    subscriber.onCompleted();
                }catch (Exception e){
                    Log.e(TAG,"更新词表出错",e);
                    subscriber.onNext("Vocabulary update failed");
                    subscriber.onCompleted();
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String result) {
                        // Only update failures reach the listener, as code 302; the 404 fallback
                        // reports through createVocabulary.
                        if (result.equals("Vocabulary update failed")){
                            mASRListener.onFailed(302,result);
                        }
                    }
                })
        );
    }

    /**
     * 获取语音识别词表
     */
    public void getVocabularyUrl(){
        // Only the status code is mapped; the response body is closed without being read.
        if (!ASRManager.getCheckResult()){
            mASRListener.onFailed(102,"请先通过验证");
            return;
        }

        addSubscribe(Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {

                OkHttpClient client = new OkHttpClient();

                Request request;

                try {
                    String gmtDate = ToolsUtil.toGMTString(new Date());
                    String stringToSign="GET\n" +
                            "application/json\n" +
                            "\n" +
                            "application/json\n" +
                            gmtDate;
                    String signature=ToolsUtil.HMACSha1(stringToSign,ak_secret);
                    String authorization = "Dataplus " + ak_id + ":"+signature;

                    request = new Request.Builder()
                            .url(Config.NET_UPLOAD_HOT_WORD)
                            .addHeader("accept", "application/json")
                            .addHeader("content-type","application/json")
                            .addHeader("Accept-Charset", "utf-8")
                            .addHeader("contentType", "utf-8")
                            .addHeader("date", gmtDate)
                            .addHeader("Authorization", authorization)
                            .get()
                            .build();
                    Response proxyResponse = client.newCall(request).execute();
                    String logResult;
                    if (proxyResponse.code()==200){
                        logResult="Get vocabulary success";
                    }else if (proxyResponse.code()==404){
                        logResult="Vocabulary is not exist";
                    }else{
                        logResult="Get vocabulary failed";
                    }
                    proxyResponse.close();
                    subscriber.onNext(logResult);
                    subscriber.onCompleted();
                }catch (Exception e){
                    Log.e(TAG,"获取词表出错",e);
                    subscriber.onNext("Get vocabulary failed");
                    subscriber.onCompleted();
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String result) {
                        // Code 304 is sent only for a failure; a 404 result is not reported.
                        if (result.equals("Get vocabulary failed")){
                            mASRListener.onFailed(304,result);
                        }
                    }
                })
        );

    }

    /**
     * 删除语音识别词表
     */
    private void deleteListener() {
        // Sends a DELETE to the same vocabulary URL and maps 200 and 404 the same way as the GET
        // request.
        if (!ASRManager.getCheckResult()){
            mASRListener.onFailed(102,"请先通过验证");
            return;
        }
        addSubscribe(Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                OkHttpClient client = new OkHttpClient();

                Request request;
                try {
                    String gmtDate = ToolsUtil.toGMTString(new Date());
                    String stringToSign="DELETE\n" +
                            "application/json\n" +
                            "\n" +
                            "application/json\n" +
                            gmtDate;
                    String signature=ToolsUtil.HMACSha1(stringToSign,ak_secret);
                    String authorization = "Dataplus " + ak_id + ":"+signature;

                    request = new Request.Builder()
                            .url(Config.NET_UPLOAD_HOT_WORD)
                            .addHeader("accept", "application/json")
                            .addHeader("content-type","application/json")
                            .addHeader("Accept-Charset", "utf-8")
                            .addHeader("contentType", "utf-8")
                            .addHeader("date", gmtDate)
                            .addHeader("Authorization", authorization)
                            .delete()
                            .build();
                    Response proxyResponse = client.newCall(request).execute();
                    String logResult;
                    if (proxyResponse.code()==200){
                        logResult="Delete vocabulary success";
                    }else if (proxyResponse.code()==404){
                        logResult="Vocabulary is not exist";
                    }else{
                        logResult="Delete vocabulary failed";
                    }
                    proxyResponse.close();
                    subscriber.onNext(logResult);
                    subscriber.onCompleted();
                }catch (Exception e){
                    Log.e(TAG,"删除词表出错",e);
                    subscriber.onNext("Delete vocabulary failed");
                    subscriber.onCompleted();
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String result) {
                        // Only a failed delete is reported, as code 303.
                        if (result.equals("Delete vocabulary failed")){
                            mASRListener.onFailed(303,result);
                        }
                    }
                })
        );
    }

    /**
     * 设置热词列表。
     */
    @Override
    public void setHotWords(Collection<String> hotWordsList) {
        if (!ASRManager.getCheckResult()){
            mASRListener.onFailed(102,"请先通过验证");
            return;
        }
        // The processed user list replaces any earlier hot words instead of being merged with
        // them.
        mHotWords=WordLengthUtil.dealWithList(hotWordsList,0);
        Iterator<String> iterator=Config.getDefaultHotWords().iterator();
        // Pads with default words while the size is at most 100. Starting from 99 distinct words,
        // it adds defaults until the size reaches 101, provided they are new. A duplicate default
        // leaves the set unchanged, and the loop stops early when the defaults run out.
        while (mHotWords.size()<=100&&iterator.hasNext()){
            mHotWords.add(iterator.next());
        }
        // Because Config now equals mHotWords, isNeedUpload will skip the upload on the next
        // startListener unless it is the first call.
        Config.setHotWordsList(mHotWords);
        createOrUpload();
    }

    /**
     * Produces {"global_weight":2,"words":[...]} with the words in iteration order. If a
     * JSONException occurs, it returns the initial body instead.
     */
    private String hotWordBody(Set<String> strings) {
        String body = "";
        try {
            Iterator<String> iterator = strings.iterator();
            JSONObject object = new JSONObject();
            object.put("global_weight", 2);
            JSONArray array = new JSONArray();
            while (iterator.hasNext()) {
                String s = iterator.next();
                array.put(s);
            }
            object.put("words", array);
            body = object.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return body;
    }


    @Override
    public void recordListener(String recordPath) {
        if (!ASRManager.getCheckResult()){
            mASRListener.onFailed(102,"请先通过验证");
            return;//如果验证不通过，不继续操作
        }
        // Runs before the file check, so a previous file session's client is closed even when the
        // new path does not exist.
        if (recordClient!=null){
            try {
                recordClient.close();
            } catch (Exception e) {
                Log.e(TAG,"关闭NlsClient出错",e);
            }
            recordClient=null;
        }
        final File file=new File(recordPath);
        if (!file.exists()){
            // Code 401 means the given file does not exist; nothing is streamed.
            mASRListener.onFailed(401,"文件不存在");
            return;
        }else {
            if (recordClient == null) {
                recordClient = new NlsClient();
                recordClient.setHost(Config.getServerIp()+"/realtime");
                recordClient.init(false,Config.getServerPort());
            }
            addSubscribe(Observable.create(new Observable.OnSubscribe<String>() {
                @Override
                public void call(Subscriber<? super String> subscriber) {
                    FileInputStream fin=null;
                    NlsFuture recordFuture = null;
                    try {
                        fin=new FileInputStream(file);

                        // The file is sent as raw bytes in mBufSize chunks and is declared as 16
                        // kHz PCM, so it must already be in that format.
                        byte[] buf =new byte[ mBufSize];
                        // The body runs only once: the break after onCompleted leaves the loop
                        // after the whole file has been sent.
                        while(fin!=null) {
                            // 创建请求
                            NlsRequest req = new NlsRequest();
                            req.setVersion("2.0");
                            req.setAppkey("nls-service-shurufa16khz");
                            req.setFormat("pcm");
                            req.setSampleRate(mSampleRateInHz);

                            req.setVocabularyId(vocab_id);

                            req.authorize(ak_id, ak_secret);

                            // 建立连接
                            recordFuture = recordClient.createNlsFuture(req, AliInsideSdk.this);

                            // Reads until end of file. fin.read returns -1 at the end, and a
                            // zero-length read also stops the loop.
                            while (true){
                                int read=fin.read(buf);
                                if (read<=0){
                                    break;
                                }
                                recordFuture.sendVoice(buf, 0, read);
                                Thread.sleep(50);
                            }
                            // Emitted after the last chunk is sent; the recognized text still
                            // arrives through onMessageReceived.
                            subscriber.onNext("record asr success");
                            subscriber.onCompleted();
                            break;
                        }
                    } catch (Exception e) {
                        Log.e(TAG,"录音文件识别出错",e);
                        subscriber.onError(e);
                        // The finally block below still runs after this return, so the stream is
                        // closed and the finish signal is sent on both the success path and the
                        // failure path.
                        return;
                    } finally {
                        if (fin != null) {
                            try {
                                fin.close();
                            } catch (IOException e) {
                                Log.e(TAG,"关闭文件读取流出错",e);
                            }
                        }

                        if (recordFuture != null) {
                            try {
                                // Sends the finish signal only after the file has been read and
                                // closed, which ends the recognition stream for this file.
                                recordFuture.sendFinishSignal();
                            } catch (Exception e) {
                                Log.e(TAG,"发送结束信号出错",e);
                            }finally {
                                recordFuture=null;
                            }

                        }
                    }
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<String>() {
                                   @Override
                                   public void call(String s) {

                                   }
                               }
                            , new Action1<Throwable>() {
                                @Override
                                public void call(Throwable throwable) {
                                    // Every file-recognition error is reported as code 201,
                                    // without the recording-state check used by the microphone
                                    // path.
                                    mASRListener.onFailed(201, String.valueOf(throwable));
                                }
                            }
                    ));
        }

    }


}
