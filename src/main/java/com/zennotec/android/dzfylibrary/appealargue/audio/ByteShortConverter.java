/*
 * Turns raw bytes into 16-bit shorts, two bytes per value. The byte order is the device's native
 * order, read once in the constructor into bigEndian. A caller of the two-argument toShort can
 * override that order for a single call.
 */
package com.zennotec.android.dzfylibrary.appealargue.audio;

import java.nio.ByteOrder;

public class ByteShortConverter {
    private boolean bigEndian =  true;
    public ByteShortConverter(){
        bigEndian = isBigEndian();
    }
    public short[] toShortArray(byte[] bytes){
        // An odd trailing byte is dropped: 5 bytes give 2 shorts, and the fifth byte is never
        // read.
        short[] shorts = new short[bytes.length/2];
        for(int i=0;i<shorts.length;i++){
            byte[] temp = new byte[2];
            for(int j=0;j<2;j++){
                temp[j] = bytes[i*2+j];
            }
            shorts[i] = toShort(temp);
        }
        return shorts;
    }
    public short toShort(byte[] bytes){
        return toShort(bytes,bigEndian);
    }
    public short toShort(byte[] bytes,boolean bigEndian){
        short s = 0;
        if(null == bytes){
            throw new IllegalArgumentException("byte array is null!");
        }
        // Arrays of one or zero bytes are accepted: one byte gives that byte's unsigned value, and
        // an empty array gives 0.
        if(bytes.length > 2){
            throw new IllegalArgumentException("byte array size > 2 !");
        }
        if(bigEndian){
            for(int i=0;i<bytes.length;i++){
                // Example with {0x12, 0x34} in big-endian order: s becomes 0x12, then 0x1234. The
                // little-endian loop reads from the last byte and gives 0x3412. The &0xff stops a
                // negative byte from sign-extending over the bits already shifted in.
                s = (short)((short)(s << 8) | (short)(bytes[i]&0xff));
            }
        }else{
            for(int i=bytes.length-1;i>=0;i--){
                s = (short)((short)(s << 8) | (short)(bytes[i]&0xff));
            }
        }
        return s;
    }
    public boolean isBigEndian(){
        return ByteOrder.nativeOrder() == ByteOrder.BIG_ENDIAN;
    }
}
