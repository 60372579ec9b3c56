/*
 * Runs face detection on camera preview frames and saves the frames that contain a face. Each NV21
 * frame is compressed to JPEG, decoded at half size, copied to RGB_565 as
 * android.media.FaceDetector requires, and rotated by the FaceScanning orientation. Up to five
 * faces are searched. If the first face has confidence of at least 0.522, the compressed bitmap is
 * saved to a new image path from createImagePath and a toast is shown. The scanning flag on
 * FaceScanning drops frames that arrive while one is being processed.
 */
package com.zennotec.android.conference.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.media.FaceDetector;
import android.widget.Toast;

import com.zennotec.android.conference.util.ScreenUtils;

import java.io.ByteArrayOutputStream;

class FacePreviewCallback implements Camera.PreviewCallback {
    final FaceScanning scanning;

    FacePreviewCallback(FaceScanning scaning) {
        scanning = scaning;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // Busy flag: the branches below clear it whether or not a bitmap was produced, so the next
        // frame is accepted.
        if (!scanning.scanning) {
            scanning.scanning = true;
        } else {
            return;
        }
        Bitmap bitmap = toBitmap(data);
        if (bitmap != null) {
            // 预览图片的尺寸
            Camera.Size size = camera.getParameters().getPreviewSize();
            // Five slots limit how many faces findFaces can report. The detector is sized from the
            // rotated bitmap, not from the preview size.
            scanning.faces = new FaceDetector.Face[5];
            // 创建人脸识别类
            FaceDetector faceDetector = new FaceDetector(bitmap.getWidth(), bitmap.getHeight(),
                    scanning.faces.length);
            if (faceDetector.findFaces(bitmap, scanning.faces) > 0
                    && scanning.faces[0].confidence() >= 0.522) {
                ScreenUtils.saveToFile(ScreenUtils.compressBitmap(bitmap),
                        scanning.createImagePath());
                Toast.makeText(scanning,
                        "检测到人脸：" + faceDetector.findFaces(bitmap, scanning.faces) + "张,以保存",
                        Toast.LENGTH_SHORT).show();
            }
            scanning.scanning = false;
        } else {
            scanning.scanning = false;
        }
    }

    /**
     * Returns null for null or empty data, or when conversion throws; exceptions are printed and
     * swallowed. data must be an NV21 frame matching scanning.camera's preview size. For example,
     * a 1280x720 preview decodes to 640x360 with inSampleSize 2, and a 90 degree rotation then
     * gives 360x640.
     */
    private Bitmap toBitmap(byte[] data) {
        Bitmap bitmap = null;
        if (data != null && data.length > 0) {
            try {
                Camera.Size size = scanning.camera.getParameters().getPreviewSize();
                YuvImage image = new YuvImage(data, ImageFormat.NV21, size.width, size.height,
                        null);
                if (image != null) {

                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    // Compresses the full frame rectangle at JPEG quality 100 before decoding.
                    image.compressToJpeg(new Rect(0, 0, size.width, size.height), 100, stream);

                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inSampleSize = 2;
                    options.inPurgeable = true;
                    options.inScaled = true;
                    bitmap = BitmapFactory.decodeByteArray(stream.toByteArray(), 0, stream.size(),
                            options);
                    // 关闭
                    stream.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            if (bitmap != null) {
                // 旋转照片
                bitmap = bitmap.copy(Bitmap.Config.RGB_565, true);
                bitmap = ScreenUtils.rotateBitmap(bitmap, scanning.orientation);
            }
        }
        return bitmap;
    }
}
