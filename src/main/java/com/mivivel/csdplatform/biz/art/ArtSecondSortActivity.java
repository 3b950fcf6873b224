/*
 * Lists the child sections of one category. The category's id and name come in as intent extras,
 * and the name becomes the title. onCreate requests the list for that id, and doSucess fills items
 * and builds or refreshes the adapter. Tapping a row opens ArtThirdActivity with that section's id
 * and name. A pull on the list requests the same id again.
 */
package com.mivivel.csdplatform.biz.art;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.per.weifojing.R;
import com.mivivel.csdplatform.base.BizBaseAct;
import com.mivivel.csdplatform.lib.dialog.DialogManager;
import com.mivivel.csdplatform.lib.http.entity.CSDResponse;
import com.mivivel.csdplatform.lib.log.LogGloble;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ArtSecondSortActivity extends BizBaseAct {

    @ViewInject(R.id.topbar_leftimage)
    ImageView backButton;

    @ViewInject(R.id.topbar_title)
    TextView titleView;

    @ViewInject(R.id.listview)
    PullToRefreshListView listView;

    ArtCategoryAdapter adapter;

    List<Map<String, Object>> items = new ArrayList<Map<String, Object>>();

    String categoryId = "";

    private String categoryName = "";

    /**
     * Never changed in this class, so every section_getlist reply takes the level-0 branch in
     * doSucess.
     */
    int level = 0;

    /**
     * Every request here sets it true, so each reply replaces items instead of appending to them.
     */
    boolean refresh = false;

    private void updateAdapter(){
        if(adapter == null) {
            adapter = new ArtCategoryAdapter(getActivity(),items);
            adapter.setItemClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row's tag holds the section map; its id and name become the extras of
                    // the next screen.
                    Map section = (Map) v.getTag();
                    String id = (String)section.get("id");
                    String name = (String) section.get("name");
                    Intent intent = new Intent(ArtSecondSortActivity.this, ArtThirdActivity.class);
                    intent.putExtra("id",id);
                    intent.putExtra("name",name);
                    startActivity(intent);
                }
            });

            listView.setAdapter(adapter);
        }else{
            adapter.setData(items);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean doSucess(CSDResponse pResult, String pUrl) {
        // The dialog and the refresh indicator are closed for every reply, before the URL check.
        DialogManager.getInstance().dissMissProgressDialog();
        listView.onRefreshComplete();
        if(pUrl.contains("section_getlist") && level == 0) {
            LogGloble.d("info", " response.getResult().get(\"error\") ====" + pResult.getResult().get("error"));
            try {
                List<Map<String, Object>> data = pResult.getList("data");
                if(refresh){
                    items.clear();
                }
                // If getList returns null, addAll throws after items was cleared, and the catch
                // only prints the trace.
                items.addAll(data);

                updateAdapter();

            } catch (Exception pE) {
                pE.printStackTrace();
            }

        }

        return super.doSucess(pResult, pUrl);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vittuosity_first_activity);
        // Injection follows setContentView so the ids resolve in that layout, and comes before the
        // listener and title setup that use the fields.
        ViewUtils.inject(this);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Without an "id" extra, categoryId becomes null and is passed as such to
        // requestSectionList.
        this.categoryId = getIntent().getStringExtra("id");
        this.categoryName = getIntent().getStringExtra("name");
        this.titleView.setText(categoryName);

        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshBase refreshView) {
                refresh = true;
                ArtDataService.getInstance().requestSectionList(items, categoryId, refresh, ArtSecondSortActivity.this);
            }
        });

        // The dialog is dismissed in doSucess when the reply arrives.
        DialogManager.getInstance().showProgressDialog(
                ArtSecondSortActivity.this.getActivity());
        refresh = true;
        ArtDataService.getInstance().requestSectionList(items, categoryId,refresh, this);

    }
}
