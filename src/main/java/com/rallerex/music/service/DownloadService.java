package com.rallerex.music.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.DbException;
import com.mivivel.csdplatform.base.BaseApplication;
import com.mivivel.csdplatform.lib.log.LogGloble;
import com.mivivel.csdplatform.lib.utils.FileUtils;
import com.mivivel.csdplatform.lib.utils.StringUtil;
import com.rallerex.music.data.SongCache;
import com.rallerex.music.modle.Mp3Info;

import java.util.List;

/**
 * Downloads queued songs one after another; download status "2" means in progress, "1" done, "0"
 * failed.
 */
public class DownloadService extends Service {

    HttpUtils httpUtils;
    DbUtils dbUtils;
    private int msg;
    private DownloadReceiver receiver;
    private List<Mp3Info> mp3Infos;
    private Handler handler = new DownloadServiceHandler(this);
    private boolean running = false;

    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so this service can only be started, not bound.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mp3Infos = SongCache.getInstance().getDownloads();
        receiver = new DownloadReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.music.action.CTL_ACTION");
        registerReceiver(receiver, filter);
        LogGloble.d("info", "Sercice  onCreate");
        httpUtils = new HttpUtils();
        dbUtils = DbUtils.create(BaseApplication.getInstance());
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    @Deprecated
    @Override
    public void onStart(Intent intent, int startId) {
        // The queue is read again on every start, so songs added since onCreate are seen.
        mp3Infos = SongCache.getInstance().getDownloads();
        LogGloble.d("info", "Sercice  onStart  mp3Infos.size ==  " + mp3Infos.size());
        try {

            // MSG 1 starts the next download; 2, a missing extra (0) or any other value does
            // nothing. Any exception here, including one from a null intent, is logged and not
            // rethrown.
            msg = intent.getIntExtra("MSG", 0);
            LogGloble.d("info", "msg " + msg);
            switch (msg) {
                case 1:
                    startNextDownload();
                    break;
                case 2:
                    break;
            }
            super.onStart(intent, startId);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("info", e + "");
        }
    }

    // Queues the song and starts the service on it (MSG 1)
    public static void enqueue(Context context, Mp3Info mp3Info) {
        SongCache.getInstance().getDownloads().add(mp3Info);
        context.startService(new Intent(context, DownloadService.class).putExtra("MSG", 1));
    }

    // Takes the next queued song, marks it as downloading ("2") and starts the download
    final void startNextDownload() {
        // A null or empty queue makes this a no-op, which also ends the chain started from
        // onSuccess or onFailure.
        if (!StringUtil.isNullOrEmpty(mp3Infos) && mp3Infos.size() > 0) {
            // The head is removed before downloading, so each song is taken once; a failed one is
            // not put back.
            Mp3Info mp3Info = mp3Infos.remove(0);
            LogGloble.d("info", " downLoad  mp3Info " + mp3Info);
            LogGloble.d("info", " downLoad   " + mp3Info.getName());
            // The song path serves both as the download URL and as the file path under the root
            // directory.
            String filePath = FileUtils.getRootDir() + mp3Info.getSongPath();
            mp3Info.setSavePath(filePath);
            mp3Info.setDownloadStatus("2");
            try {
                // A database error is only printed; the download still starts.
                dbUtils.save(mp3Info);
            } catch (DbException e) {
                e.printStackTrace();
            }
            // Resume and auto-rename are on. The callback calls back into this method on success
            // and on failure, so the rest of the queue is taken up after each outcome.
            httpUtils.download(mp3Info.getSongPath(), filePath, true, true, new DownloadCallback(this, mp3Info));
        }
    }
}
