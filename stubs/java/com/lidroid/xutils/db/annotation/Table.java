// Stand-in for xUtils 2 Table: marks the table name of an entity class (default: class name with '_' for '.').
package com.lidroid.xutils.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface Table {
	/**
	 * No default here, so name must always be given; in xUtils 2 it may be left out.
	 */
	String name();
}
