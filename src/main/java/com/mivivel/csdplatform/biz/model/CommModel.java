/*
 * Generic item with id, name, type, time and a selection flag, plus a welcome picture,
 * advertisement url and picture, and a path.
 */
package com.mivivel.csdplatform.biz.model;

import java.io.Serializable;

public class CommModel implements Serializable{
	
	public String id;
	public String name; 
	public String type ;
	public String time;
	public String isSelect ;
	
	// 图片
	public String	welcome_pic;
	
	// 广告
	public String	ad_url;

	// 启动广告
	public String	ad_pic;
	
	public String path;
}
