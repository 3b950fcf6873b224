/*
 * Empty base type that ViewHolder extends; it declares no members.
 */
package com.mivivel.csdplatform.base;

public class BaseViewHolder {

}
