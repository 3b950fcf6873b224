/*
 * Records how one queued song download ended: status "1" on success, "0" on failure, written with
 * the service's dbUtils, plus a broadcast. Each outcome then calls startNextDownload, so songs are
 * fetched one after another. Progress is only logged.
 */
package com.rallerex.music.service;

import android.content.Intent;

import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.mivivel.csdplatform.lib.log.LogGloble;
import com.rallerex.music.modle.Mp3Info;

import java.io.File;

/**
 * Each callback owns one song: it stores the outcome in the database and broadcasts
 * "com.rallerex.download.updata".
 */
class DownloadCallback extends RequestCallBack<File> {
    /**
     * The callback uses this service for its database, its broadcasts and the next queue step.
     */
    final DownloadService service;
    final Mp3Info mp3Info;

    DownloadCallback(DownloadService service, Mp3Info mp3Info) {
        this.service = service;
        this.mp3Info = mp3Info;
    }

    @Override
    public void onFailure(HttpException exception, String message) {
        // The broadcast goes out before status "0" is saved; the next queued song starts after it.
        Intent intent = new Intent("com.rallerex.download.updata");
        service.sendBroadcast(intent);
        LogGloble.d("info", "onFailure   " + message + "  error =  " + exception);
        mp3Info.setDownloadStatus("0");
        try {
            // startNextDownload has already saved this song with status "2", so saveOrUpdate
            // overwrites that row. A database error is only printed, and the queue still moves on.
            service.dbUtils.saveOrUpdate(mp3Info);
        } catch (DbException e) {
            e.printStackTrace();
        }
        // This is called last, after the status is stored, so the next song starts only once this
        // one's record is settled.
        service.startNextDownload();
    }

    @Override
    public void onLoading(long total, long current, boolean isUploading) {
        super.onLoading(total, current, isUploading);
        LogGloble.d("info", "" + mp3Info.getName() + " loading current =  " + current + "  total == " + total);
        // Long division truncates: 1 of 3 bytes gives 33.0. An unknown total (0) gives 0.
        double percent = total > 0 ? 100L * current / total : 0;
        LogGloble.d("info", "歌曲名称 " + mp3Info.getName() + " loading ==  " + percent);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onSuccess(ResponseInfo<File> responseInfo) {
        LogGloble.d("info", "onSuccess   " + mp3Info.getName());
        // Status "1" marks a finished file. Here the row is saved before the broadcast, the
        // reverse of onFailure's order.
        mp3Info.setDownloadStatus("1");
        try {
            service.dbUtils.saveOrUpdate(mp3Info);
        } catch (DbException e) {
            e.printStackTrace();
        }
        Intent intent = new Intent("com.rallerex.download.updata");
        service.sendBroadcast(intent);
        // This runs even if the save failed, so a database error never stalls the queue.
        service.startNextDownload();
    }
}
