/*
 * Wraps an insertion-ordered string map for lookup in both directions. put and the lookups create
 * the map on first use, and a missing key or value yields an empty string.
 */
package com.mivivel.csdplatform.lib.constant;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class DictData {

	/**
	 * map结构
	 */
	protected LinkedHashMap<String, String> SDATA_MAP;
	
	/**
	 * 设置键值对
	 */
	public void put(String key, String value) {
		initMap();
		this.SDATA_MAP.put(key, value);
	}
	
	/**
	 * 根据键获取值
	 */
	public String getValue(String key) {
		
		if(SDATA_MAP == null){
			initMap();
		}
		
		// An absent key gives "" and never null.
		return SDATA_MAP.containsKey(key) ? SDATA_MAP.get(key) : "";
	}
	
	public ArrayList<String> getValues() {
		ArrayList<String> list = new ArrayList<String>();
		for(Map.Entry<String, String> entry: SDATA_MAP.entrySet()) {
			list.add(entry.getValue());
		}
		return list;
	}
	
	/**
	 * 根据值获取建
	 */
	public String getkey(String value){
		if(SDATA_MAP == null){
			initMap();
		}
		
		// Searches in insertion order, so if two keys share a value the first one put is returned.
		for(Map.Entry<String, String> entry : SDATA_MAP.entrySet()){
			if(entry.getValue().equals(value)){
				return entry.getKey();
			}
		}
		return "";
	}
	
	public void initMap(){
		if(this.SDATA_MAP == null)
			this.SDATA_MAP = new LinkedHashMap<String, String>();
	}
}
