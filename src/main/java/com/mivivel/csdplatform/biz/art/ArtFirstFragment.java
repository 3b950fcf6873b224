/*
 * Two-level browser of art sections. onCreateView requests the top-level section list with an
 * empty id, and replies to section_getlist arrive in doSucess, where the level field decides how
 * they are read. At level 0 the list fills items and the adapter. Tapping a category sets level 1
 * and requests its children. That reply opens ArtThirdActivity when there are none; otherwise it
 * stores them in ArtCardCache and opens ArtSecondSortActivity. Either screen gets the tapped
 * category's id and name as extras.
 */
package com.mivivel.csdplatform.biz.art;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.per.weifojing.R;
import com.mivivel.csdplatform.MainActivity;
import com.mivivel.csdplatform.base.BizBaseFragment;
import com.mivivel.csdplatform.lib.dialog.DialogManager;
import com.mivivel.csdplatform.lib.http.entity.CSDResponse;
import com.mivivel.csdplatform.lib.log.LogGloble;
import com.mivivel.csdplatform.lib.widget.TopbarView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ArtFirstFragment extends BizBaseFragment implements AdapterView.OnItemClickListener {

    View rootView;

    @ViewInject(R.id.listview)
    PullToRefreshListView listView;

    ArtCategoryAdapter adapter;

    /**
     * Top-level categories shown in the list; doSucess fills it and the adapter is built over it.
     */
    List<Map<String, Object>> items = new ArrayList<Map<String, Object>>();

    List<Map<String, Object>> sortItems = new ArrayList<Map<String, Object>>();

    String categoryId = "";

    String categoryName = "";

    /**
     * 0 means a section_getlist reply is the top-level list, 1 means it is the child list of
     * categoryId; it is read when the reply arrives, not when the request was sent.
     */
    int level = 0;

    /**
     * Every request in this class sets it true first, so each level-0 reply clears items before
     * adding the new list.
     */
    boolean refresh = false;

    private void updateAdapter(){
        if(adapter == null) {
            adapter = new ArtCategoryAdapter(getActivity(),items);
            adapter.setItemClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each row's tag holds its category map, whose id and name are kept for the
                    // child request and for the screen that follows.
                    Map category = (Map) v.getTag();
                    categoryId = (String)category.get("id");
                    categoryName = (String)category.get("name");
                    level = 1;
                    refresh = true;
                    ArtDataService.getInstance().requestSectionList(sortItems,categoryId,refresh,ArtFirstFragment.this);
                }
            });

            listView.setAdapter(adapter);
        }else{
            adapter.setData(items);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
    }

    @Override
    public boolean doSucess(CSDResponse pResult, String pUrl) {
        // The dialog and the pull-to-refresh indicator are closed for every reply, whatever its
        // URL, before the branch on level.
        DialogManager.getInstance().dissMissProgressDialog();
        listView.onRefreshComplete();
        if(pUrl.contains("section_getlist") && level == 0) {
            LogGloble.d("info", " response.getResult().get(\"error\") ====" + pResult.getResult().get("error"));
            try {
                List<Map<String, Object>> data = pResult.getList("data");
                // If getList returns null, addAll throws after items was already cleared, and the
                // catch only prints the trace.
                if(refresh){
                    items.clear();
                }
                items.addAll(data);

                updateAdapter();

            } catch (Exception pE) {
                pE.printStackTrace();
            }

        }else if(pUrl.contains("section_getlist") && level == 1) {
            try {
                List<Map<String, Object>> data = pResult.getList("data");
                // Example: tapping {id "12", name "Jade"} with an empty data reply opens
                // ArtThirdActivity with id "12" and name "Jade"; a reply with two children opens
                // ArtSecondSortActivity instead.
                if(data == null || data.isEmpty() || data.size() == 0){
                    Intent intent = new Intent(getActivity(), ArtThirdActivity.class);
                    intent.putExtra("id",categoryId);
                    intent.putExtra("name",categoryName);
                    startActivity(intent);
                }else{
                    // The children go to the next screen through the cache, since the intent
                    // carries only the id and name.
                    ArtCardCache.getInstance().setSubCategories(data);
                    Intent intent = new Intent(getActivity(), ArtSecondSortActivity.class);
                    intent.putExtra("id",categoryId);
                    intent.putExtra("name",categoryName);
                    startActivity(intent);
                }
            } catch (Exception pE) {
                pE.printStackTrace();
            }

        }

        return super.doSucess(pResult, pUrl);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // rootView is set in onCreateView, which the fragment lifecycle runs before
        // onActivityCreated.
        View layout = rootView.findViewById(R.id.topbar_layout);
        TopbarView topbarView = new TopbarView(layout);
        topbarView.setTitle(getResString(R.string.wxjs));
        topbarView.getTitleView().setTextColor(Color.parseColor("#0b3261"));
        topbarView.getView().setBackgroundColor(Color.WHITE);
        topbarView.getLeftImageView().setImageResource(R.drawable.main_back);
        // The click handler casts the host to MainActivity, so this fragment needs that activity
        // as its host.
        topbarView.setLeftImageListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) getActivity()).OpenLeftMenu(v);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.vittuosity_first_activity, container, false);

        ViewUtils.inject(this, rootView);
        // A view built again gets the adapter kept from the first one, which updateAdapter sets
        // only when it creates it.
        if(adapter != null) {
            listView.setAdapter(adapter);
        }

        // A pull resets level to 0, so the reply is read as the top-level list again even after a
        // category tap left it at 1.
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshBase refreshView) {
                level = 0;
                refresh = true;
                ArtDataService.getInstance().requestSectionList(items, "", refresh, ArtFirstFragment.this);
            }
        });

        // The dialog stays up until doSucess dismisses it when the reply arrives.
        DialogManager.getInstance().showProgressDialog(
                ArtFirstFragment.this.getActivity());
        level = 0;
        refresh = true;
        ArtDataService.getInstance().requestSectionList(items, "", refresh, this);

        return rootView;
    }

}
