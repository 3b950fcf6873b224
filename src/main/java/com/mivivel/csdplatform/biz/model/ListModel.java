/*
 * Describes one list row: its kind, its texts, and which views show in the centre and right,
 * defaulting to text and More.
 */
package com.mivivel.csdplatform.biz.model;

public class ListModel{
	
	public ListType  type;  
	public String  text;  
	public String  desc; 
	public ViewType centerType = ViewType.Text;
	public ViewType  rightType = ViewType.More;
	public CommModel commModel;
	public int layout = 0;
	public String centertext;
	public Object  tag;
	public int position = -1;//组内位置

	public enum ListType {
		Custom,Desc 
	}

	public enum ViewType {
		Button,Text,Check,Edit,More,No  
	}
}
