package com.priderex.intelligence_education.http;

/**
 * The state of one download: its URL, the file it is written to (in IOUtil.getDownloadDir()),
 * the total size and the bytes written so far.
 */
public class DownloadInfo {
    public static final long TOTAL_ERROR = -1;

    private final String url;
    private long total;
    private long progress;
    private String fileName;

    public DownloadInfo(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public long getProgress() {
        return progress;
    }

    public void setProgress(long progress) {
        this.progress = progress;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
