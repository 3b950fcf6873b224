package com.mivivel.csdplatform.biz.art;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.per.weifojing.R;
import com.mivivel.csdplatform.base.BizBaseAct;

import java.util.Map;

public class ArtCardInfoActivity extends BizBaseAct implements View.OnClickListener {

    @ViewInject(R.id.topbar_leftimage)
    ImageView backButton;

    @ViewInject(R.id.btn_collection_counsel)
    Button collectionButton;

    @ViewInject(R.id.tv_title1)
    TextView nameView;

    @ViewInject(R.id.tv_title2)
    TextView materialView;

    @ViewInject(R.id.tv_title2_e)
    TextView materialEnView;

    @ViewInject(R.id.tv_title3)
    TextView locationView;

    @ViewInject(R.id.tv_title3_e)
    TextView locationEnView;

    @ViewInject(R.id.tv_content)
    TextView contentView;

    /**
     * Starts empty and is set from the card's "id" in bindCardData, which runs in onCreate before
     * any click can reach onClick.
     */
    String cardId = "";

    /**
     * Shows the current card, or the secondary card when the isVer extra is 1. Both must be
     * non-null maps with String values. A missing key is shown as "null".
     */
    private void bindCardData() {
        backButton.setOnClickListener(this);
        collectionButton.setOnClickListener(this);

        Map<String,Object> map = ArtCardCache.getInstance().getCurrentCard();
        if(getIntent().getIntExtra("isVer", 0) == 1){
            map = ArtCardCache.getInstance().getSecondaryCard();
        }
        cardId = (String) map.get("id");

        nameView.setText((String) map.get("name"));
        materialView.setText((String) map.get("material"));
        materialEnView.setText((String) map.get("e_material"));
        // Location and age are joined with one space; e.g. location "X" and age "Y" show as "X Y".
        locationView.setText((String) map.get("location") + " " + (String) map.get("age"));
        locationEnView.setText((String) map.get("e_location") + " " + (String) map.get("e_age"));
        contentView.setText((String) map.get("content"));

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.topbar_leftimage:
                this.finish();
                break;
            case R.id.btn_collection_counsel:
                // Only the card id goes into the intent; the next screen gets nothing else from
                // here.
                Intent intent = new Intent(this,CollectionCounselActivity.class);
                intent.putExtra("id",cardId);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.virtuosity_info_activity);

        // Injection must come after setContentView, since the ids are looked up in that layout,
        // and before bindCardData, which uses the injected views.
        ViewUtils.inject(this);

        bindCardData();
    }
}
