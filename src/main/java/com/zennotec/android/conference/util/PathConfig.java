/*
 * Relative directory names; PICS_DIR is fixed from ROOT_DIR when the class loads.
 */
package com.zennotec.android.conference.util;

public class PathConfig {

  public static String ROOT_DIR = "zennotec/";
  public static String PICS_DIR = ROOT_DIR + "pics/"; // 保存图片的路径
}
