/*
 * Describes one file entry from a device's storage for listing, selection and download, with name,
 * path, size, time and view state such as selection and progress. An entry is filled from a JSON
 * record by the constructor, from a path by initHisiFile followed by setHisiAttr, or through
 * setters. compareTo sorts by time text in descending order, falling back to name prefixes, and
 * getFilesizeStr turns the stored byte count into megabytes. The static isVideoFile and
 * isImageFile checks decide the type from the name's ending alone.
 */
package com.solbetro.roprocam.vo;

import android.graphics.Bitmap;

import com.solbetro.hisi.LuHisiDataCenter;
import com.solbetro.jieli.stream.dv.running2.util.OnRequestListener;
import com.solbetro.roprocam.util.FileUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SDCardFileEntity implements Comparable<SDCardFileEntity> {
    private String size;
    private String type;
    private String name;
    private String path;
    private String time;
    private String timecode;
    private String attr;
    private Bitmap bitmap;
    private boolean isSelect = false;
    private int id;
    private String localname;
    private boolean isVideo = false;
    //下载进度
    private int downProgress = 0;
    //下载状态
    private int downloadStatus = 0;
    //是否是多选模式
    private boolean selectMode = false;
    private int attributesState = 0;  //录像的属性
    private Map<String, String> hisiAttr;
    private String filesizeStr = null;
    private String thumbURL = null;

    public SDCardFileEntity() {}

    /**
     * Expects "f" (full path), "t" (time as yyyyMMddHHmmss) and "s" (size); a missing one throws
     * JSONException, while a missing "y" makes attr "1".
     */
    public SDCardFileEntity(JSONObject file) throws JSONException {
        String fullPath = file.getString("f");
        path = fullPath;
        // The name is the text after the last "/", or the whole path when there is none, since
        // lastIndexOf gives -1 and substring(0) returns everything.
        name = fullPath.substring(fullPath.lastIndexOf("/")+1);
        String timeStr = file.getString("t");
        // On a parse failure time and timecode stay null while path, name, size and attr are still
        // filled; timecode holds epoch milliseconds read in the default time zone.
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
            Date date = sdf.parse(timeStr);
            SimpleDateFormat sfd1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            time = sfd1.format(date);
            timecode = String.valueOf(date.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        size = file.getString("s");
        if(file.has("y")){
            attr = file.getString("y");
        } else {
            attr = "1";
        }
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getSize() {
        // A null size reads as "0", which lets getFilesizeStr parse entries that never got a size.
        return size!=null?size:"0";
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getTimecode() {
        return timecode;
    }

    public void setTimecode(String timecode) {
        this.timecode = timecode;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getAttr() {
        return attr;
    }

    public void setAttr(String attr) {
        this.attr = attr;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public int getDownProgress() {
        return downProgress;
    }

    public void setDownProgress(int downProgress) {
        this.downProgress = downProgress;
    }

    public int getDownloadStatus() {
        return downloadStatus;
    }

    public void setDownloadStatus(int downloadStatus) {
        this.downloadStatus = downloadStatus;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLocalname() {
        return localname;
    }

    public void setLocalname(String localname) {
        this.localname = localname;
    }

    @Override
    public String toString() {
        return getName() + "-" + getAttr() + "-" + getPath() + "-" + getSize() + "-" + getType();
    }

    /**
     * 是否是多选模式
     */
    public boolean isSelectMode() {
        return selectMode;
    }

    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
    }

    public void initHisiFile(String file){
        // The name is the last "/"-separated segment and the path is the whole string; setPath
        // runs before the thumbnail lookup because that lookup reads the path field.
        String[] strs = file.split("/");
        setName(strs[strs.length-1]);
        setPath(file);
        thumbURL = LuHisiDataCenter.getThumbUrlFromFileName(path);
    }

    public static boolean isVideoFile(String file){
        // The match is on the raw ending with no dot and in all-upper or all-lower case only, so
        // "clip.Mp4" is not a video.
        return file.endsWith("MOV") || file.endsWith("mov") || file.endsWith("MP4") || file.endsWith("mp4") ||
            file.endsWith("avi") || file.endsWith("AVI") || file.endsWith("TS") || file.endsWith("ts");
    }

    public static boolean isImageFile(String file){
        return file.endsWith("JPG") || file.endsWith("jpg") || file.endsWith("PNG") || file.endsWith("png") ||
                file.endsWith("JPEG") || file.endsWith("jpeg");
    }

    public boolean isVideo(){
        // Decided from the name's ending on each call, so it follows any later setName.
        return isVideoFile(getName());
    }

    public boolean isImage(){
        return isImageFile(getName());
    }

    public String getPreviewPath(){
        // The thumbnail directory constant plus the bare name, so entries with the same name share
        // one preview path.
        return FileUtil.THUMB_FILE_PATH + getName();
    }

    /**
     * 文件的属性
     * @return
     */
    public int getAttributesState() {
        return attributesState;
    }

    public void setAttributesState(int attributesState) {
        this.attributesState = attributesState;
    }

    public Map<String, String> getHisiAttr() {
        return hisiAttr;
    }

    public void setHisiAttr(Map<String, String> hisiAttr) {
        // Size and time come from the "size" and "create" entries; a null map throws before
        // anything is stored, and a missing "size" leaves getSize reading "0".
        setSize(hisiAttr.get("size"));
        setTime(hisiAttr.get("create"));
        this.hisiAttr = hisiAttr;
    }

    @Override
    public int compareTo(SDCardFileEntity another) {
        // Reversed string order, so the "yyyy-MM-dd HH:mm:ss" text written by the JSON constructor
        // sorts newest first. When either time is null, the first 17 characters of the names are
        // compared, also reversed; a null name or one shorter than 17 characters makes the pair
        // compare equal.
        if (another.time != null && this.time != null) {
            return another.time.compareTo(this.time);
        } else {
            try {
                String fileName = another.getName().substring(0, 17);
                String name = getName().substring(0, 17);
                return fileName.compareTo(name);
            } catch (Exception e) {
                return 0;
            }
        }
    }

    public String getFilesizeStr() {
        // Bytes to megabytes rounded to two places: "1572864" gives 1572864 / 1048576 = 1.5, times
        // 100 = 150, rounded 150, divided by 100 = 1.5, returned as "1.5Mb"; a non-numeric size
        // throws NumberFormatException.
        float sizeValue = (Math.round(Float.valueOf(getSize()) / (1024 * 1024) * 100)) / 100f;
        return String.valueOf(sizeValue)+"Mb";
    }

    public void setFilesizeStr(String filesizeStr) {
        this.filesizeStr = filesizeStr;
    }

    public String getThumbURL() {
        return thumbURL;
    }

    public void setThumbURL(String thumb) {
        this.thumbURL = thumb;
    }

    /**
     * Callback slot typed on this entity, set and read directly by callers.
     */
    public OnRequestListener<SDCardFileEntity> listener;
}
