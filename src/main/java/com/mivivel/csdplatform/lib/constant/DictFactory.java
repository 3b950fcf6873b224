/*
 * Builds the fixed code-to-label tables used by the app. Each get...Dict method returns a fresh
 * DictData filled with its pairs, so callers can change it without affecting others. The two
 * status lookups instead fill a static HashMap once on first call and keep it for later calls.
 */
package com.mivivel.csdplatform.lib.constant;

import com.mivivel.csdplatform.lib.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

public class DictFactory {
	
	public static Map<String, DictData> map;
	
	//设置性别
	public static DictData getSexDict(){
		
		DictData sexData = new DictData();
		
		// Keys are the codes and values the labels, so getValue("1") returns the first label and
		// getkey maps a label back to its code.
		sexData.put("1", "男");
		sexData.put("2", "女");
		return sexData;
	}
	
	//设置职业
	public static DictData getProfessionDict(){
		
		DictData data = new DictData();
		
		data.put("J", "计算机/互联网/通信/电子");
		data.put("S", "销售/客服/技术支持");
		data.put("K", "会计/金融/银行/保险");
		data.put("C", "生产/运营/采购/物流");
		data.put("W", "生物/制药/医疗/护理");
		data.put("Z", "建筑/房地产");
		data.put("X", "咨询/法律/教育/科研");
		data.put("F", "服务业");
		data.put("Y", "公务员/翻译/其他");
		data.put("E", "职员");
		
		return data;
	}
	
	 public static DictData getNumberDict() {
		
		DictData data = new DictData();
		
		data.put("000", "002");
		data.put("001", "003");
		return data;
	}
	
	private static HashMap<String, String> inItemMap= null;
	//会员
	public static DictData getLevelNo(){
		
		DictData data = new DictData();
		
		data.put("1", "白银会员");
		data.put("2", "黄金会员");
		data.put("3", "铂金会员");
		data.put("4", "钻石会员");
		return data;
	}
	
	
	// 卡种
		public static DictData getCardTypeDic() {
			DictData data = new DictData();
			data.put("1", "身份证");
			return data;
		}
	
	/*
	 * 企业类型（企业类型：普通企业是NORMAL，个体户是INDIVIDUAL）
	 */
	public static DictData getCompanyTypeDict() {
		
		DictData data = new DictData();
		data.put("NORMAL", "普通企业");
		data.put("INDIVIDUAL", "个体户");
		return data;
	}
	
	//入
		public static String getInItemStatus(String key) {
			// A null or empty key returns "", while a non-empty key not in the table returns null
			// from HashMap.get.
			if (StringUtil.isNullOrEmpty(key))
				return "";
			if (inItemMap == null) {
				inItemMap = new HashMap<String, String>();
				inItemMap.put("SUCCESS", "成功");
				inItemMap.put("FAILED", "失败");
				inItemMap.put("PROCESSING", "处理中");
			}
			return inItemMap.get(key);
		}
		
	
		//出
		private static HashMap<String, String> outItemMap = null;

		public static String getOutItemStatus(String key) {
			if (StringUtil.isNullOrEmpty(key))
				return "";
			if (outItemMap == null) {
				outItemMap = new HashMap<String, String>();
				outItemMap.put("SUCCESS", "成功");
				outItemMap.put("FAILED", "失败");
				// This table has one more status key than the incoming one, so a key such as
				// "RETURNT_TICKET" is found only here.
				outItemMap.put("RETURNT_TICKET", "退票");
				outItemMap.put("PROCESSING", "处理中");
			}
			return outItemMap.get(key);
		}
		
	public static DictData getPayType()
	  {
	    DictData data = new DictData();
	    // These keys use "FAILURE", not the "FAILED" of the status tables, so the same failure
	    // code does not resolve in both.
	    data.put("SUCCESS", "成功");
	    data.put("FAILURE", "失败");
	    data.put("ING", "充值中");
	    return data;
	  }
}
