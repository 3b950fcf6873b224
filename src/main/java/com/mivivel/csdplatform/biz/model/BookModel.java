/*
 * Holds one book as strings and also serves as a paged response, with error, page for the paging
 * fields and list for the books.
 */
package com.mivivel.csdplatform.biz.model;

import java.io.Serializable;
import java.util.List;

public class BookModel implements Serializable {
	
	public String	id,	cover_page	,name	,
			categoryid,	category_name,	content,	
			author	,book_path,	head_pic,
			state_name,	add_time,   page_size,
			current_page  ,  total_page   ,   total_record;
	
	public String	error;
	
	public BookModel page;
	
	public List<BookModel>  list ;
			
	 
}
