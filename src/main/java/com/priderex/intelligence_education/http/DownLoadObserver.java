package com.priderex.intelligence_education.http;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Hears a download on the main thread: each onNext brings its progress, kept in
 * {@link #downloadInfo} for onComplete.
 */
public abstract class DownLoadObserver implements Observer<DownloadInfo> {
    protected Disposable disposable;
    protected DownloadInfo downloadInfo;

    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;
    }

    @Override
    public void onNext(DownloadInfo downloadInfo) {
        this.downloadInfo = downloadInfo;
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }
}
