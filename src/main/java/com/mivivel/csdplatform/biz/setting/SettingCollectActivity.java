/*
 * Lists the user's saved items and lets the user open one, cancel one or clear them all. onCreate
 * starts loading with getCollectionList. doSucess handles every response and chooses by a
 * substring of the request URL: a list fills the adapter, a cancel triggers a new list request,
 * book_getinfo opens or downloads the book, and tangcard_getinfo opens the card screen. A progress
 * dialog is shown before each request and hidden when its response is handled.
 */
package com.mivivel.csdplatform.biz.setting;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.per.weifojing.R;
import com.mivivel.csdplatform.base.BizBaseAct;
import com.mivivel.csdplatform.biz.art.ArtCardCache;
import com.mivivel.csdplatform.biz.art.ArtDataService;
import com.mivivel.csdplatform.biz.art.ArtSingleCardActivity;
import com.mivivel.csdplatform.biz.book.BookService;
import com.mivivel.csdplatform.biz.model.BookModel;
import com.mivivel.csdplatform.biz.read.BookFileUtls;
import com.mivivel.csdplatform.biz.read.BookMainActivity;
import com.mivivel.csdplatform.biz.server.CollectionService;
import com.mivivel.csdplatform.lib.constant.SystemConfig;
import com.mivivel.csdplatform.lib.dialog.DialogManager;
import com.mivivel.csdplatform.lib.dialog.ToastUtil;
import com.mivivel.csdplatform.lib.http.entity.CSDResponse;
import com.mivivel.csdplatform.lib.http.jsonUtil.MyJSON;
import com.mivivel.csdplatform.lib.utils.FileUtils;
import com.mivivel.csdplatform.lib.widget.TopbarView;
import com.rallerex.music.activity.PlayActivity;
import com.rallerex.music.data.SongCache;
import com.rallerex.music.data.SongHelper;
import com.rallerex.music.modle.Mp3Info;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * 设置-收藏
 * 
 */
public class SettingCollectActivity extends BizBaseAct{
	
	@ViewInject(R.id.listview)
	private ListView listView;
	
	/**
	 * Null until the first list arrives; the clear button in initTopbar checks for this.
	 */
	CollectAdapter adapter;

	/**
	 * Hides the dialog left open by the book-info request before the reader starts. putExtra
	 * requires BookModel to be Serializable or Parcelable.
	 */
	void openBook(BookModel model) {
		DialogManager.getInstance().dissMissProgressDialog();
		Intent intent = new Intent(getActivity(),BookMainActivity.class);
		intent.putExtra("book", model);
		startActivity(intent);
	}
	
	
	/**
	 * The first call creates the adapter, sets the click listener and attaches it to the list.
	 * Later calls only replace the data, so the listener is set once.
	 */
	private void showCollectList(List<Map<String, Object>> list){
		if (adapter == null) {
			adapter = new CollectAdapter(getActivity(), list);
			adapter.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(v.getId()==R.id.layout1){
						// The clicked view's tag is expected to be that row's item map.
						Map<String, Object> data= (Map<String, Object>) v.getTag();
						// target_type "1" requests art data and "3" requests book info, each with
						// the row's single oid wrapped in a list. Both pass this activity as
						// callback, so their replies reach doSucess.
						if("1".equalsIgnoreCase((String) data.get("target_type"))){
							DialogManager.getInstance().showProgressDialog(getActivity());
							ArtDataService.getInstance().requestArtByIds(Arrays.asList(data.get("oid")),getActivity());
						}else if("3".equalsIgnoreCase((String) data.get("target_type"))){
							DialogManager.getInstance().showProgressDialog(getActivity());
							BookService.getInstance().requestBookInfoByIds(Arrays.asList(data.get("oid")),getActivity());
						}else if("2".equalsIgnoreCase((String) data.get("target_type"))){
							// A song needs no request: the row's content map becomes a one-element
							// list in SongCache, and its first entry opens in PlayActivity at
							// position 0, paused.
							List<Map<String, Object>> songs=new ArrayList<Map<String, Object>>();
							songs.add((Map<String, Object>) data.get("content"));
							SongCache.getInstance().setSongs(SongHelper.buildSongList(songs));
							Mp3Info mp3Info = SongCache.getInstance().getSongs().get(0);
							if(mp3Info!=null){
								Intent intent = new Intent(getActivity(),PlayActivity.class);
								intent.putExtra("title", mp3Info.getName());
								intent.putExtra("url", mp3Info.getSongPath());
								intent.putExtra("artist", mp3Info.getArtistName());
								intent.putExtra("listPosition", 0);
								intent.putExtra("isPlaying", false);
								intent.putExtra("isPause",true);
								intent.putExtra("duration", mp3Info.getDuration());
								intent.putExtra("MSG", 1);
								getActivity().startActivity(intent);
							}
						}
					}else if(v.getId()==R.id.img1){//取消收藏
						Map<String, Object> data= (Map<String, Object>) v.getTag();
						//只取出一条
						String oid= (String) data.get("oid");
						String uid= (String) data.get("uid");
						DialogManager.getInstance().showProgressDialog(getActivity());
						// Cancels only this row's oid, using the uid stored on the row.
						CollectionService.getInstance().cancelCollection(uid,Arrays.asList(oid),getActivity());
					}
				}
			});
			listView.setAdapter(adapter);
		}else{
			adapter.setData(list);
			adapter.notifyDataSetChanged();
		}
	}
	
	
	/** 初始化页头 */
	public void initTopbar() {	   
		TopbarView topbar= getTopbarView();
		topbar.setTitle(R.string.setting_collect);
		topbar.getTitleView().setTextColor(Color.WHITE);
		topbar.getView().setBackgroundColor(getResources().getColor(R.color.transparent));
		topbar.setRightText(R.string.book_clear);
		topbar.getRightTextView().setTextColor(Color.WHITE);
		topbar.setRightTextListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 列表尚未加载时没有可清空的收藏
				if(adapter==null){
					return;
				}
				List<Map<String, Object>> datas= adapter.getData();
				List<String> list=new ArrayList<String>();
				// uid ends up as the last row's value. With an empty list it stays "", and an
				// empty id list is still sent.
				String uid="";
				for(int i=0;i<datas.size();i++){
					Map<String, Object> data=datas.get(i);
					list.add((String)data.get("oid"));
					uid= (String) data.get("uid");
				}
				DialogManager.getInstance().showProgressDialog(getActivity());
				CollectionService.getInstance().cancelCollection(uid,list,getActivity());
			}
		});
		topbar.setLeftImageListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
	
	public void downloadBook(Context context,String path,String cachePath,BookModel model){
		HttpUtils http = new HttpUtils();
		// The download writes to cachePath, and the outcome goes to BookDownloadCallBack, which
		// receives this activity, the context and the model.
		http.configResponseTextCharset("UTF-8");
		http.download(path, cachePath, new BookDownloadCallBack(this,context, model));
	}


	@Override
	public boolean doSucess(CSDResponse response, String url) {
		boolean flag=false;
		// Any error value other than "0" hides the dialog, shows the failure toast and returns
		// true without calling the base handler.
		if(!"0".equals((String) response.getResult().get("error"))){
			flag=true;
			DialogManager.getInstance().dissMissProgressDialog();
			ToastUtil.getInstance().toastInCenter(getText(R.string.request_failed).toString());
		}else{
				if(url.contains("collection_getlist")){
					DialogManager.getInstance().dissMissProgressDialog();
					Map<String, Object> data= (Map<String, Object>) response.getResult().get("data");
					// A response without data or data.page leaves the list as it is. A page
					// without a list shows an empty list.
					if(data!=null&&data.get("page")!=null){
						Map<String, Object> page= (Map<String, Object>) data.get("page");
						if(page==null||page.get("list")==null){
							//显示空页面
							showCollectList(new ArrayList<Map<String, Object>>());
						}else{
							List<Map<String, Object>> list= (List<Map<String, Object>>) page.get("list");
							showCollectList(list);
						}
					}

				}else if(url.contains("collection_cancle")){//处理取消收藏
					DialogManager.getInstance().dissMissProgressDialog();
					// The dialog is hidden and the list is fetched again so the screen matches the
					// server. No new progress dialog is shown for this reload.
					CollectionService.getInstance().getCollectionList(this);
				}
				else if(url.contains("book_getinfo")){
					// The data is serialized again and parsed into BookModel objects; only the
					// first book is used.
					List <BookModel> books= MyJSON.parseArray(MyJSON.toJSONString(response.getResult().get("data")), BookModel.class);
					if(books!=null&&!books.isEmpty()){
						BookModel model=books.get(0);
						String path=SystemConfig.SONG_BASE_PATH+model.book_path;
						// A book already stored locally opens at once. Otherwise its folder is
						// created, the whole result is saved as JSON beside the file, and the
						// download starts with the progress dialog still open.
						if(BookFileUtls.isLocalBook(path)){
							openBook(model);
						}else{
							if(BookFileUtls.createFillBookPath(path)){
								String jsonCachePath = BookFileUtls.fillBookJson(path);
								String cachePath = BookFileUtls.fillBookFile(path);
								FileUtils.file_put_contents(jsonCachePath,new ByteArrayInputStream(MyJSON.toJSONString(response.getResult()).getBytes()));
								//下载书
								downloadBook(getActivity(),path,cachePath,model);
							}else{
								DialogManager.getInstance().dissMissProgressDialog();
								ToastUtil.getInstance().toastInCenter(getActivity(),"下载失败");
							}
						}
					}else{
						// An empty book result only hides the dialog.
						DialogManager.getInstance().dissMissProgressDialog();
					}
				}else if (url.contains("tangcard_getinfo")){
					DialogManager.getInstance().dissMissProgressDialog();
					List<Map<String, Object>> cards = response.getList("data");
					if(cards!=null&&!cards.isEmpty()){
						// The first card is stored in ArtCardCache before ArtSingleCardActivity
						// starts with isVer set to 1.
						ArtCardCache.getInstance().setSecondaryCard(cards.get(0));
						Intent intent = new Intent(this,ArtSingleCardActivity.class);
						intent.putExtra("isVer",1);
						startActivity(intent);
					}
				}



			// Every successful response also goes through the base handler, and its result is
			// returned.
			flag=super.doSucess(response, url);
		}
		return flag;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_collect);
        ViewUtils.inject(this);
		// The dialog is shown before the first list request, and doSucess hides it when the list
		// arrives.
		DialogManager.getInstance().showProgressDialog(this);
		CollectionService.getInstance().getCollectionList(this);
		initTopbar();
	}

	
}
