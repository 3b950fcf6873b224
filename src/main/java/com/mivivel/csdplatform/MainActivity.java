/*
 * Hosts four tab fragments inside a drawer layout and switches between them through a
 * FragmentSwitcher bound to the baseContent container. onCreate sizes the left drawer to two
 * thirds of the screen width and adds the first tab's fragment. It then switches to the tab given
 * by the "index" extra. switchTab keeps currentIndex in step with the tab on screen. It creates a
 * tab's fragment only when the switcher holds none for that index; otherwise it asks the switcher
 * to show its current fragment.
 */
package com.mivivel.csdplatform;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.per.weifojing.R;
import com.mivivel.csdplatform.base.BizBaseAct;
import com.mivivel.csdplatform.base.FragmentSwitcher;
import com.mivivel.csdplatform.base.FragmentSwitcherBuilder;
import com.mivivel.csdplatform.biz.art.ArtFirstFragment;
import com.mivivel.csdplatform.biz.music.ActivitesMainFragment;
import com.mivivel.csdplatform.biz.music.MusicMainFragment;
import com.mivivel.csdplatform.biz.read.ReadMainFragment;
import com.mivivel.csdplatform.lib.constant.LayoutValue;
import com.mivivel.csdplatform.lib.utils.DownLoadService;

public class MainActivity extends BizBaseAct implements View.OnClickListener {
    /**
     * This starts at 0 because onCreate adds the first tab's fragment before any switch.
     */
    private int                   currentIndex  = 0;

    @ViewInject(R.id.id_drawerLayout)
    private DrawerLayout          drawerLayout;


    FragmentSwitcher fragmentStack;

    private void initFragmentStack() {

        fragmentStack = FragmentSwitcherBuilder.create(this, R.id.baseContent).build();
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btn_confirm_on_dialog:

                // The dialog's confirm button starts DownLoadService; every other click is
                // ignored.
                this.startService(new Intent(this, DownLoadService.class));
                break;
            default:
                break;
        }
    }

    public void OpenLeftMenu(View v) {

        // The drawer is opened and also unlocked, so the user can drag it open or shut afterwards.
        drawerLayout.openDrawer(Gravity.LEFT);
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, Gravity.LEFT);
    }

    @Override
    public void onCreate(Bundle s) {

        super.onCreate(s);
        setContentView(R.layout.base_parent_view);
        ViewUtils.inject(this);
        initFragmentStack();
        View left = findViewById(R.id.id_left_menu);
        ViewGroup.LayoutParams params = left.getLayoutParams();
        // The width is the screen width minus a third of it, using integer division: 1080 gives
        // 1080 - 360 = 720 pixels.
        params.width = LayoutValue.SCREEN_WIDTH - LayoutValue.SCREEN_WIDTH / 3;

        left.setLayoutParams(params);
        findViewById(R.id.id_left_menu);
        ArtFirstFragment f = new ArtFirstFragment();
        fragmentStack.getFragments(0);
        fragmentStack.addFragment(f);

        // The default index 0 equals currentIndex, so switchTab changes nothing and the first tab
        // stays; 4 or more skips the switch.
        int index = getIntent().getIntExtra("index", 0);
        if (index < 4) {
            switchTab(index);
        }
    }


    public boolean switchTab(int index) {
        // The drawer closes on every call, even when the tab stays the same.
        this.drawerLayout.closeDrawer(Gravity.LEFT);

        // Asking for the tab already shown returns false and leaves the fragments untouched.
        if (currentIndex != index) {

            fragmentStack.hideCurrentFragment();

            // An empty list means the tab was never built, so its fragment is created here. An
            // index outside 0 to 3 creates nothing but still becomes currentIndex.
            if (fragmentStack.getFragments(index).size() == 0) {
                switch (index) {


                    case 0:
                        ArtFirstFragment f = new ArtFirstFragment();
                        fragmentStack.addFragment(f);
                        break;

                    case 1:
                        MusicMainFragment mf = new MusicMainFragment();
                        fragmentStack.addFragment(mf);
                        break;
                    case 2:
                        ReadMainFragment rf = new ReadMainFragment();
                        fragmentStack.addFragment(rf);
                        break;
                    case 3:
                        ActivitesMainFragment af = new ActivitesMainFragment();
                        fragmentStack.addFragment(af);
                        break;
                    default:
                        break;
                }
            }
            else {
                fragmentStack.showCurrentFragment();
            }
            currentIndex = index;
            return true;
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onBackPressed() {

        // Back finishes this activity at once, whatever tab or drawer state is showing.
        finish();
    }
}
