package com.library.android.widget.file.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import com.library.android.widget.basic.applicattion.WidgetApplication;
import com.library.android.widget.basic.config.ConfigProperties;
import com.library.android.widget.upgrade.log.WidgetLoger;
import com.library.android.widget.utils.WidgetConstantUtils;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.nio.channels.FileChannel;
import java.text.DecimalFormat;

import org.apache.http.util.EncodingUtils;

/**
 * Class that provides some convenient functions for reading files.
 *
 */
public class WidgetFileUtils {

	///////////////////////////////////////////////////////////////////////////
	// Constants
	///////////////////////////////////////////////////////////////////////////

	private static String TAG = "CoreFileUtils";
	
	/**
	 * The unit steps are binary: 1024 bytes, 1048576 bytes and 1073741824 bytes.
	 */
	private static final long BYTES_PER_KB = 1024;
	private static final long BYTES_PER_MB = BYTES_PER_KB * BYTES_PER_KB;
	private static final long BYTES_PER_GB = BYTES_PER_MB * BYTES_PER_KB;
	private static final long ZERO_BYTES = 0;

	private static void closeQuietly(Closeable c) {
		if (c != null) {
			try {
				c.close();
			} catch (IOException e) {
				WidgetLoger.e(TAG, e);
			}
		}
	}

	///////////////////////////////////////////////////////////////////////////
	// Methods to delete files
	///////////////////////////////////////////////////////////////////////////

	/**
	 * Recursively removes all files and folders in the directory
	 * specified that path of the file path parameter. All directories
	 * and the specified directory itself will be removed upon success.
	 * If the specified file path parameter is a file instead,
	 * only that file will be deleted.
	 * @param dir Root directory of file collection to be deleted
	 * @return Return true if all files under the folder and deleted,
	 * 		   otherwise return false.
	 */
	public static boolean deleteDir(File dir) {
		if(dir.isDirectory()) {
			String[] children = dir.list();
			// If the directory is empty, directly delete it.
			if (children.length == 0) {
				return dir.delete();
			}
			// Recursively remove the sub files and directories 
			// contained by the specified directory
			for(int i = 0; i < children.length; i++) {
				// The walk stops at the first child that can't be removed. Later siblings and the
				// directory itself are left in place, and false is returned.
				boolean success = deleteDir(new File(dir, children[i]));
				if(!success) {
					return false;
				}
			}
		}
		// Delete the specified file path if it is a file or empty directory
		return dir.delete();
	}
	
	///////////////////////////////////////////////////////////////
	// Methods to read files
	///////////////////////////////////////////////////////////////
	/**
	 * <p>Read the text contents of a file from assets directory into a string.</p>
	 * @param fileName Name of asset file to be read.
	 * @return String of file contents.
	 */
	public static String readAssetFile(String fileName) {
		BufferedReader br = null;
		InputStreamReader isr = null; 
		
		try {
			StringBuffer sb = new StringBuffer();
			isr = new InputStreamReader(WidgetApplication.getWidgetApplication().getAssets().open(fileName));
			br = new BufferedReader(isr);
			String line = null;
			// readLine strips line terminators, so the lines of the file are joined with no
			// separator.
			while ((line = br.readLine()) != null) {
				sb.append(EncodingUtils.getString(line.getBytes(), "UTF-8"));
			}
			return sb.toString();
		} catch (IOException e) {
			WidgetLoger.e(TAG, e);
			// An I/O failure becomes an unchecked exception, so callers never get a partial
			// string.
			throw new RuntimeException("Can't load file [" + fileName + "]");
		} finally {
			// Closing the reader that BufferedReader wraps releases the asset stream.
			if (isr != null) {
				try {
					isr.close();
				} catch (IOException e) {
					WidgetLoger.e(TAG, e);
				}
			}
		}
	}
	
	
	/**
	 * Copies an asset file into the own cache directory.
	 * @param context
	 * @param fileName
	 * @return the copied file, or null on failure
	 */
	public static File getAssetFileToCacheDir(Context context, String fileName) {
		File localDir = getOwnCacheDirectory(context, ConfigProperties.FILE_DIR + WidgetApplication.NAMESPACE);
		String saveFile = localDir.getAbsolutePath() + File.separator + fileName;
		
		File file = new File(saveFile);
		
		InputStream is = null;
		FileOutputStream fos = null;
		try {
			// An existing file of the same name is truncated and rewritten by the stream below.
			file.createNewFile();
			is = context.getAssets().open(fileName);
			fos = new FileOutputStream(file);
			byte[] temp = new byte[1024];
			int len = 0;
			while((len = is.read(temp)) > 0) {
				fos.write(temp, 0, len);
			}
			fos.close();
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
			// On any I/O failure the caller gets null instead of a half-written file.
			file = null;
		} finally {
			closeQuietly(is);
			closeQuietly(fos);
		}
		return file;
	}

	/**
	 * <p>Read the text contents of a file from raw directory into a string.</p>
	 * @param resId Id of file to be read.
	 * @return String of file contents.
	 */
	public static String readRawFile(int resId) {
		BufferedReader br = null;
		InputStreamReader isr = null; 

		try {
			StringBuffer sb = new StringBuffer();
			isr = new InputStreamReader(WidgetApplication.getWidgetApplication().getResources().openRawResource(resId));
			br = new BufferedReader(isr);
			String line = null;
			// Line breaks are dropped here, just as in readAssetFile.
			while ((line = br.readLine()) != null) {
				sb.append(line);
			}
			return sb.toString();
		} catch (IOException e) {
			WidgetLoger.e(TAG, e);
			throw new RuntimeException("Can't read raw file.");
		} finally {
			if (isr != null) {
				try {
					isr.close();
				} catch (IOException e) {
					WidgetLoger.e(TAG, e);
				}
			}
		}
	}

	/**
	 * 返回文件的存储位置
	 * <p>Write the specified content to the specified file in temporary directory.</p>
	 * @param fileName Name of file to be written.
	 * @param content Content of file to be written.
	 * @return file path
	 */
	@Deprecated
	public static String writeTempFile(String fileName, String content) {
		String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath()
				+ File.separator + "temp";
		String filePath = rootPath + File.separator + fileName;
		File tempDir = new File(rootPath);
		if(!tempDir.exists()) {
			tempDir.mkdirs();
		}
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(filePath);
			OutputStreamWriter osw = new OutputStreamWriter(fos, "UTF-8");
			osw.write(content);
			osw.flush();
			osw.close();
		} catch (FileNotFoundException e) {
			WidgetLoger.e(TAG, e);
			// Failure is signalled by an empty path, not by null.
			filePath = "";
		} catch (UnsupportedEncodingException e) {
			WidgetLoger.e(TAG, e);
			filePath = "";
		} catch (IOException e) {
			WidgetLoger.e(TAG, e);
			filePath = "";
		} finally {
			closeQuietly(fos);
		}
		return filePath;
	}

	/**
	 * 获取 /data/data/package_name/files 目录
	 * @param context
	 * @return
	 */
	public static File getPrivateFilesDirectory(Context context) {
		return context.getFilesDir();
	}

	/**
	 * 获取 /data/data/package_name/cache 目录
	 * @param context
	 * @return
	 */
	public static File getPrivateCacheDirectory(Context context) {
		return context.getCacheDir();
	}

	/**
	 * 获取内置存储卡主目录
	 * @param context
	 * @param cacheDir
	 * @return
	 */
	public static File getOwnCacheDirectory(Context context, String cacheDir) {
		return StorageUtils.getOwnCacheDirectory(context, cacheDir);
	}

	/**
	 * 把fromPath路径的文件拷贝到toPath路径
	 * @param fromPath
	 * @param toPath
	 * @return
	 */
	public static boolean copyFileTo(String fromPath, String toPath) {
		// The whole source file is read into memory before it is written.
		byte[] bytes = getBytes(fromPath);
		return bytes != null && writeFileTo(bytes, toPath);
	}

	/**
	 * 将bytes内容写入到toPath路径
	 * @param bytes
	 * @param toPath
	 * @return
	 */
	public static boolean writeFileTo(byte[] bytes, String toPath) {
		boolean flag = false;

		FileOutputStream fos = null;
		try {
			// An existing file at toPath is truncated. false means the write did not complete.
			fos = new FileOutputStream(toPath);
			fos.write(bytes);
			fos.flush();
			fos.close();
			flag = true;
		} catch (FileNotFoundException e) {
			WidgetLoger.e(TAG, e);
		} catch (IOException e) {
			WidgetLoger.e(TAG, e);
		} finally {
			closeQuietly(fos);
		}

		return flag;
	}

	/**
	 * 获得文件内容的二进制信息
	 * @param path
	 * @return
	 */
	public static byte[] getBytes(String path) {
		byte[] bytes = null;

		FileInputStream fis = null;
		try {
			File file = new File(path);
			fis = new FileInputStream(file);
			ByteArrayOutputStream baos = new ByteArrayOutputStream(1000);
			byte[] temp = new byte[1000];

			int len = 0;
			while ((len = fis.read(temp)) != -1) {
				baos.write(temp, 0, len);
			}
			fis.close();
			baos.close();

			bytes = baos.toByteArray();
		} catch (FileNotFoundException e) {
			WidgetLoger.e(TAG, e);
		} catch (IOException e) {
			WidgetLoger.e(TAG, e);
		} finally {
			closeQuietly(fis);
		}

		// This is null when the file can't be opened or read, and the whole content otherwise.
		return bytes;
	}

	/**
	 * 打开指定文件
	 * @param context
	 * @param file
	 */
	public static void openFile(Context context, File file) {
		Intent intent = new Intent();

		// 设置intent的Action属性
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setAction(Intent.ACTION_VIEW);

		// 获得文件类型
		String type = getMIMEType(file);

		// 设置intent的data和type属性
		intent.setDataAndType(Uri.fromFile(file), type);

		try {
			// Any failure to start a viewer, such as no app handling the type, is reported by a
			// toast instead of being thrown.
			context.startActivity(intent);
		} catch (Exception e) {
			Toast.makeText(context, "手机没有安装打开此文件的应用", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * 返回文件的MIME类型
	 * @param file
	 * @return
	 */
	@SuppressLint("DefaultLocale")
	public static String getMIMEType(File file) {
		String type = "*/*";
		String fName = file.getName();
		// 获取后缀名
		int dotIndex = fName.lastIndexOf(".");
		if (dotIndex < 0) {
			return type;
		}
		// The suffix keeps its leading dot and is lower-cased, so "A.PDF" yields ".pdf". Table
		// keys only match if they have the same form.
		String end = fName.substring(dotIndex, fName.length()).toLowerCase();
		if (end == "") {
			return type;
		}
		// 查找设置MIME类型
		for (int i = 0; i < WidgetConstantUtils.MIME_MapTable.length; i++) {
			// The loop keeps going after a hit, so when a suffix appears more than once, the last
			// table entry wins.
			if (end.equals(WidgetConstantUtils.MIME_MapTable[i][0])) {
				type = WidgetConstantUtils.MIME_MapTable[i][1];
			}
		}
		return type;
	}

	/**
	 * 获取文件后缀
	 * @param path
	 * @return
	 */
	public static String getFileSuffix(File path) {
		return getFileSuffix(path.getAbsolutePath());
	}

	/**
	 * 获取文件名
	 * @param path
	 * @return
	 */
	public static String getFileNameByPath(String path) {
		String fileName = null;

		try {
			File file = new File(path);
			fileName = file.getName();
		} catch (Exception e) {

		}

		return fileName;
	}

	/**
	 * 获取文件后缀
	 * @param path
	 * @return
	 */
	public static String getFileSuffix(String path) {
		// The whole path is split, not just the name, so "a.tar.gz" gives "gz" and "/x.y/file"
		// gives "y/file". No dot, or only a trailing dot, gives null.
		String[] strs = path.split("\\.");
		return strs.length > 1 ? strs[strs.length - 1] : null;
	}

	/**
	 * 设置文件末尾添加字符串
	 * @param path
	 * @param end
	 * @return
	 */
	public static String setFileEndWith(String path, String end) {
		String fileSuffix = getFileSuffix(path);
		// For example, "a.jpg" with end "_s" becomes "a_s.jpg".
		if (fileSuffix == null) {
			return path + end;
		}
		int dot = path.length() - fileSuffix.length() - 1;
		return path.substring(0, dot) + end + path.substring(dot);
	}

	/**
	 * 将一个文件从一个位置复制到另一个位置。
	 * @param srcFile
	 *            源文件
	 * @param descFile
	 *            将要复制的目标文件
	 * @param isOverride
	 *            当isOverride为true时，如果目标文件已存在，则将原文件覆盖；否则不将原文件覆盖
	 * @return true：copy成功；false：copy失败
	 */
	public static boolean copyfile(File srcFile, File descFile, Boolean isOverride) {

		// The copy is refused unless the source is an existing, readable, regular file.
		if (!srcFile.exists() || !srcFile.isFile() || !srcFile.canRead()) {
			return false;
		}
		// 检查目标文件所在目录是否存在
		if (!descFile.getParentFile().exists()) {
			// 如果目标文件所在的目录不存在，则创建目录
			descFile.getParentFile().mkdirs();
		}
		if (descFile.exists()) {
			if (!isOverride) {
				return false;
			}
			descFile.delete();
		}
		FileInputStream fis = null;
		FileOutputStream fos = null;
		try {
			fis = new FileInputStream(srcFile);
			fos = new FileOutputStream(descFile);

			byte[] buffer = new byte[1024];

			int len = 0;
			while ((len = fis.read(buffer)) > 0) {
				fos.write(buffer, 0, len);
			}

			fis.close();
			fos.close();
		} catch (Exception e) {
			WidgetLoger.e(TAG, e);
			return false;
		} finally {
			closeQuietly(fis);
			closeQuietly(fos);
		}
		return true;
	}

	/**
	 * 获取文件字节长度
	 * 
	 * @param fileName
	 * @return
	 */
	public static long getFileLengthB(String fileName) {
		File file = new File(fileName);
		// A missing path or a directory reports 0, the same as an empty file.
		return file.exists() && file.isFile() ? file.length() : ZERO_BYTES;
	}

	/**
	 * 获取文件字节大小（IO方式）
	 * 
	 * @param fileName
	 * @return
	 */
	public static long getFileIOB(String fileName) {
		FileInputStream is = null;
		try {
			File file = new File(fileName);
			is = new FileInputStream(file);
			// available() returns an int, so the result never exceeds Integer.MAX_VALUE.
			return is.available();
		} catch (Exception e) {
			WidgetLoger.e(TAG, e);
			return ZERO_BYTES;
		} finally {
			if (is != null) {
				// A return inside finally replaces the value returned from the try block.
				try {
					is.close();
				} catch (IOException e) {
					WidgetLoger.e(TAG, e);
					// A failed close reports zero bytes
					return ZERO_BYTES;
				}
			}
		}
	}

	/**
	 * 获取文件字节大小（NIO方式）
	 * 
	 * @param fileName
	 * @return
	 */
	public static long getFileNIOKB(String fileName) {
		FileInputStream is = null;
		FileChannel fc = null;
		try {
			File file = new File(fileName);
			if (file.exists() && file.isFile()) {
				is = new FileInputStream(file);
				fc = is.getChannel();
				// The value is a byte count taken from the channel size.
				return fc.size();
			} else {
				return ZERO_BYTES;
			}
		} catch (FileNotFoundException e) {
			WidgetLoger.e(TAG, e);
			return ZERO_BYTES;
		} catch (IOException e) {
			WidgetLoger.e(TAG, e);
			return ZERO_BYTES;
		} finally {
			// A failed close reports zero bytes
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					WidgetLoger.e(TAG, e);
					return ZERO_BYTES;
				}
			}
			if (fc != null) {
				try {
					fc.close();
				} catch (IOException e) {
					WidgetLoger.e(TAG, e);
					return ZERO_BYTES;
				}
			}
		}
	}

	/**
	 * 将文件字节大小按B\K\M\G格式化展示
	 * 
	 * @param fileSize
	 * @return
	 */
	public static String sizeFormatFileSize(long fileSize) {
		// Zero is handled on its own because the "#.00" pattern would render 0 as ".00". Sizes
		// under 1024, including negatives, take the next branch, so 512 gives "512.00B".
		DecimalFormat df = new DecimalFormat("#.00");
		String fileSizeString = "";
		if (fileSize == ZERO_BYTES) {
			fileSizeString = fileSize + "B";
		} else if (fileSize < BYTES_PER_KB) {
			fileSizeString = df.format(fileSize) + "B";
		} else if (fileSize < BYTES_PER_MB) {
			// Dividing by BYTES_PER_MB and then multiplying by BYTES_PER_KB equals dividing by
			// 1024. For example, 1536 gives 1.5 and is shown as "1.50KB".
			fileSizeString = df.format((double) fileSize / BYTES_PER_MB
					* BYTES_PER_KB)
					+ "KB";
		} else if (fileSize < BYTES_PER_GB) {
			// This equals dividing by 1048576. For example, 3145728 gives "3.00M".
			fileSizeString = df.format((double) fileSize / BYTES_PER_GB
					* BYTES_PER_KB)
					+ "M";
		} else {
			// This equals dividing by 1073741824, so 2147483648 gives "2.00G".
			fileSizeString = df.format((double) fileSize / (BYTES_PER_GB * BYTES_PER_KB)
					* BYTES_PER_KB)
					+ "G";
		}
		return fileSizeString;
	}
	
	 /** 
     * 复制文件 
     *  
     * @param fileFrom --源文件 
     * @param fileTo --目标文件 
     */  
    public static void copyFile(String fileFrom, String fileTo) {  
        File src = new File(fileFrom);  
        File dest = new File(fileTo);  
        if (!copyfile(src, dest, true)) {  
            // A failed copy is only logged, and the caller gets no signal.
            WidgetLoger.e("copyFile", "failed: " + fileFrom);
        }  
    }
}
