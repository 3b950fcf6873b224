/*
 * Declares an activity that adds no members of its own to BaseActivity.
 */
package com.mivivel.csdplatform.biz.book;

import com.mivivel.csdplatform.base.BaseActivity;

public class BookListActivity extends BaseActivity
{
}
