package com.zennotec.android.platform.upgrade;

/**
 * 更新监听器
 */
public interface UpgradeListener {

    /**
     * 是否应该进行升级
     *
     * @param updateInfo 更新信息
     * @return 是否升级
     */
    public boolean shouldUpdate(UpgradeInfo updateInfo);

    /**
     * 获取开始下载更新安装包信息
     *
     * @param success true:成功 false:失败
     * @param msg     提示信息
     */
    public void onResult(boolean success, String msg);

    /**
     * 不进行更新
     */
    public void onDismiss();

    /**
     * 获取下载进度
     *
     * @param percent 百分比
     */
    public void onProgress(int percent);
}
