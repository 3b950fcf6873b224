package com.mivivel.csdplatform.biz.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * List that records the index range added by each addAll call, so adapters can tell where groups
 * start and end.
 */
public class GropList<T> extends ArrayList<T>{
    private boolean tt = true;
    //标志每个分组的索引
    private List<Grop> groups = new ArrayList<Grop>();
    @Override
    public boolean addAll(Collection<? extends T> collection) {
        //设置start索引
        setGropStart();
        // start is taken before the add and end after it, so a group spans [start, end). Adding 3
        // items to a list of 5 gives start 5 and end 8, and its last item is 7.
        boolean changed = super.addAll(collection);
        //设置end索引
        setGropEnd();
        return changed;
    }
    public boolean isGropEnd(int position){
    	for (Grop grop : groups) {
    		// end is exclusive, so a group's last item is end - 1. The list's last item always ends
    		// a group.
    		if(grop.end - 1 == position || position == size() - 1){
    			return true;
    		}
    	}
    	return false;
    }
    public boolean isGropStart(int position){
        for(Grop grop : groups){
            if(grop.start == position ){
                return true;
            }
        }
        return false;
    }
    //每次addAll前，添加start索引信息
    public void setGropStart(){
        Grop grop = new Grop();
        grop.count = groups.size();//当前是第几组
        grop.start = this.size();
        groups.add(grop);
    }
    //每次addAll后，添加end索引信息
    public void setGropEnd(){
        Grop grop = groups.get(groups.size()-1);
        grop.end = this.size();//这个组的终点索引

    }

    class Grop {
        public int start;    //start索引
        public int end;    //end索引
        public int count;    //组的次序
    }
}
