/*
 * Static helpers that start the camera, gallery or file-picker activities for a result. They also
 * build a timestamped path in the app's picture cache folder for camera output, check a picked
 * image path by its extension and turn it into a Uri, check that external storage is mounted, and
 * delete cache files older than a cutoff. cameraPicture returns the output path, which the caller
 * matches to the result by requestCode.
 */
package com.library.android.widget.syscompat.filebrowser;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import com.library.android.widget.basic.activity.BasicActivity;
import com.library.android.widget.basic.applicattion.WidgetApplication;
import com.library.android.widget.basic.config.ConfigProperties;
import com.library.android.widget.file.utils.WidgetFileUtils;

import java.io.File;
import java.util.Date;

import org.apache.commons.lang.StringUtils;

/**
 * Intent方式存储路径
 *
 *
 */
public class IntentActionUtils {

	
	/**
	 * 获取拍照图片在缓存目录下的存储路径
	 *
	 *
	 */
	public static String getTakePicPath(Context context,String postfix){
		
		File folder = WidgetFileUtils.getOwnCacheDirectory(context,ConfigProperties.PICS_DIR);
		//必须保证有后缀！
		StringBuilder str = new StringBuilder(folder.getAbsolutePath());
		// The name is the current epoch milliseconds plus the postfix, for example
		// folder/123456789.jpeg. Two calls within the same millisecond produce the same path.
		str.append("/").append(new Date().getTime()).append(".").append(postfix);
		return str.toString();
		
	}
	
	/**
	 * 去照相（照片）
	 *
	 * @param requestCode 对应request 方法
	 * @return 返回文件存储路径
	 */
	public static String cameraPicture(BasicActivity context,int requestCode){
		
		// The caller must keep the returned path, because the camera writes the picture there and
		// the result intent may carry no data.
		String cameraPath = IntentActionUtils.getTakePicPath(context,"jpeg");
		File mPhotoFile = new File(cameraPath);
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mPhotoFile));
		intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY,1);//画质
		context.startActivityForResult(intent, requestCode);
		return cameraPath;
	}
	
	/**
	 * 选择图片
	 * @param requestCode 对应request 方法
	 */
	public static void choosePicture(BasicActivity context,int requestCode){

		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType("image/*");
		// The chooser has a null title, so the system's default chooser title is used.
		context.startActivityForResult(Intent.createChooser(intent, null), requestCode);
	}
	
	/**
	 * 选择文件
	 * @param requestCode 对应request 方法
	 */
	public static void chooseFile(BasicActivity context,int requestCode){
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType("*/*");
		context.startActivityForResult(Intent.createChooser(intent, null), requestCode);
		
	}


	/**
	 * 检查从 Intnet 获取的图片类型是否正确
	 *
	 */
	public static Uri checkPictureType(Context context,String data){
		Uri checkResult = null;
		// The match is case-sensitive for all-lowercase or all-uppercase extensions only. "a.Jpg"
		// is rejected, and so is null; both show the toast and return null.
		if(data!=null&&(data.endsWith(".png")||data.endsWith(".PNG")||data.endsWith(".jpg") || data.endsWith(".JPG") || data.endsWith(".jpeg") || data.endsWith(".JPEG"))){
			if(StringUtils.startsWithIgnoreCase(data, "file:///") ){
				checkResult = Uri.parse(data);
			}
			else{
				checkResult = Uri.fromFile(new File(data));
			}
		}
		else{
			Toast.makeText(context, "上传的图片仅支持png/jpg/jpeg格式", Toast.LENGTH_SHORT).show();
		}
		return checkResult;
	}
	/**
	 * 校验SDcard
	 */
	public static final boolean checkSDcard(Context context){
		boolean isHave = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
		if(!isHave){
			 // The toast uses the application context, not the context passed in.
			 Toast.makeText(WidgetApplication.getWidgetApplication(), "请插入手机存储卡再使用本功能", Toast.LENGTH_SHORT).show();
		}
		return isHave;
		
	}
	
	/**
	 * 清除该Activity cache目录下修改时间早于当前时间的缓存
	 * @return 删除失效缓存数目
	 */
	public static int clearCacheFolder(Activity context) 
	{
		File cacheDir = context.getCacheDir();
		// The cutoff is now, so every entry last modified before this moment can be deleted.
		return clearCacheFolder(cacheDir, System.currentTimeMillis());
	}
	
	/**
	 * 清除目录下修改时间早于指定时间的缓存
     * 递归删除 目录下的所有文件及子目录下所有文件
     * @param dir 将要删除的文件目录
     * @return 删除的文件及目录数目
     */
    private static int clearCacheFolder(File dir,long numDays) {
        // numDays is compared with lastModified, so it is an epoch-millisecond cutoff.
        int deletedFiles = 0;
        if (dir!= null && dir.isDirectory()) {
            try {
                for (File child:dir.listFiles()) {
                    //first delete subdirectories recursively
                    if (child.isDirectory()) {
                        // Recursing first empties a subdirectory before its own delete is tried.
                        // File.delete returns false on a directory that is not empty, and such a
                        // failure is not counted.
                        deletedFiles += clearCacheFolder(child,numDays);
                    }
                    
                    //then delete the files and subdirectories in this dir
                    //only empty directories can be deleted, so subdirs have been done first
                    if (child.lastModified() < numDays) {
                        // The count includes both files and directories that were removed.
                        if (child.delete()) {
                            deletedFiles++;
                        }
                    }
                }
            }
            catch(Exception e) {
                // Any exception while listing or deleting ends this directory's loop, but the
                // count gathered so far is still returned.
                e.printStackTrace();
            }
        }
        return deletedFiles;
    }
	
}
