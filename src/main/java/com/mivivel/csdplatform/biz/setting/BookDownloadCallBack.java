/*
 * Tracks a file download whose success opens a book in SettingCollectActivity. The progress dialog
 * opens in onStart and closes in both onSuccess and onFailure, so each download ends with the
 * dialog dismissed, whichever way it finishes. Progress updates only pass through to the base
 * class.
 */
package com.mivivel.csdplatform.biz.setting;

import android.content.Context;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.mivivel.csdplatform.biz.model.BookModel;
import com.mivivel.csdplatform.lib.dialog.DialogManager;
import com.mivivel.csdplatform.lib.dialog.ToastUtil;

import java.io.File;

class BookDownloadCallBack extends RequestCallBack<File>
{
    
    /**
     * Receives openBook once the file has arrived.
     */
    final SettingCollectActivity activity;
    
    /**
     * Used for the progress dialog and the failure toast; it is passed separately from activity.
     */
    final Context context;
    
    /**
     * May be null, in which case success only closes the dialog.
     */
    final BookModel book;
    
    BookDownloadCallBack(SettingCollectActivity activity, Context context, BookModel book)
    {
        this.activity = activity;
        this.context = context;
        this.book = book;
    }
    
    @Override
    public void onLoading(long total, long current, boolean isUploading)
    {
        super.onLoading(total, current, isUploading);
    }
    
    @Override
    public void onFailure(HttpException error, String msg)
    {
        // On failure the dialog closes, the error is reported and the book is not opened.
        DialogManager.getInstance().dissMissProgressDialog();
        ToastUtil.getInstance().toastInCenter(context, "下载失败，请查看网络状态");
    }
    
    @Override
    public void onStart()
    {
        super.onStart();
        // The base call runs first; every terminal callback below dismisses this dialog.
        DialogManager.getInstance().showProgressDialog(context);
    }
    
    @Override
    public void onSuccess(ResponseInfo<File> responseInfo)
    {
        // The dialog closes here too; with a null book, a successful download has nothing to open.
        DialogManager.getInstance().dissMissProgressDialog();
        if (book != null)
        {
            activity.openBook(book);
        }
    }
    
}
