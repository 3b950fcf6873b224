/*
 * Builds book and collection requests for the server. Each method fills a Request with a command
 * name and data, serialises it to JSON and sends it with HttpManager.requestGET, leaving the reply
 * to the given callback. One shared instance is created lazily on first use.
 */
package com.mivivel.csdplatform.biz.book;

import com.mivivel.csdplatform.biz.model.BookModel;
import com.mivivel.csdplatform.lib.constant.Constant;
import com.mivivel.csdplatform.lib.http.HttpCallBack;
import com.mivivel.csdplatform.lib.http.HttpManager;
import com.mivivel.csdplatform.lib.http.Request;

import java.util.Arrays;
import java.util.List;

public class BookService
{
    private static BookService instance = null;
    
    /**
     * Synchronized so two threads calling this for the first time cannot create two instances.
     */
    public static synchronized BookService getInstance()
    {
        if (instance == null)
        {
            instance = new BookService();
        }
        return instance;
    }
    
    /**
     * 书籍详情
     */
    public void requestBookInfo(BookModel bookModel, HttpCallBack callback)
    {
        Request request = new Request();
        request.setCommand("book_getinfo");
        // The single id is wrapped in a one-element list so the data has the same shape as in
        // requestBookInfoByIds.
        request.putData("id", Arrays.asList(new String[] { bookModel.id }));
        HttpManager.requestGET(request.toJsonString(), callback);
    }
    
    /**
     * 书籍详情
     */
    public void requestBookInfoByIds(List ids, HttpCallBack callback)
    {
        Request request = new Request();
        request.setCommand("book_getinfo");
        request.putData("id", ids);
        HttpManager.requestGET(request.toJsonString(), callback);
    }
    
    /**
     * 书籍列表
     */
    public void requestBookList(List<BookModel> list, boolean refresh, HttpCallBack callback)
    {
        Request request = new Request();
        request.setCommand("book_getlist");
        request.putPageSize(Constant.PageSizeStr);
        // The cursor is the add_time of the last loaded book. A refresh or an empty list restarts
        // from cursor 0 with direction 1; otherwise the next page is requested with direction -1,
        // since refresh is false in that branch.
        if (refresh)
        {
            request.putData("next_cursor", 0);
            request.putData("direction", 1);
        } else
        {
            if (list.isEmpty())
            {
                request.putData("next_cursor", 0);
                request.putData("direction", 1);
            } else
            {
                request.putData("next_cursor", list.get(list.size() - 1).add_time);
                request.putData("direction", refresh ? 1 : -1);
            }
        }
        HttpManager.requestGET(request.toJsonString(), callback);
    }
    
    /**
     * 加收藏
     */
    public void addToCollection(String[] ids, HttpCallBack callback)
    {
        Request request = new Request();
        request.setCommand("collection_add");
        request.putData("oid", ids);
        request.putData("target_type", "3");
        HttpManager.requestGET(request.toJsonString(), callback);
    }
}
