/*
 * JNI bindings to the native opucodec library, loaded at class init. Create methods return handles
 * that encode or decode take and destroy releases.
 */
package com.aliyun.nls.transcription.opu;

public class OpuCodec {

    static {
        System.loadLibrary("opucodec");
    }

    //创建编码句柄
    public native long createEncoder();

    //创建解码句柄
    public native long createDecoder();

    //编码方法
    public native int encode(long coder, short[] pcmData, int length, byte[] opuData);

    //解码
    public native int decode(long coder, byte[] opuData, int length, short[] pcmData);

    //销毁编码句柄
    public native void destroyEncoder(long coder);

    //销毁解码句柄
    public native void destroyDecoder(long coder);
}
