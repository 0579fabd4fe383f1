/*
 * Holds one file download's progress, size and local target in public fields that callers read and
 * write directly; only the cancel flag starts with a set value, false.
 */
package com.solbetro.roprocam.vo;

public class DownloadFile {
	public int downloadID;
	public int totalSize;
	public int downloadSize;
	public String time;// 文件创建日期
	public String filename;// 文件名称
	public boolean isRearViewBrowsing;// 是否是后视图下载
	public boolean isCancer=false;//取消下载
	public String timecode;
	public String filepath;
	public String localPath;//本地下载路径
	public int downloadState;// 下载状态
	public String localname;
}
