/*
 * Stand-in for the com.vvpen.ppf mapper library, which no registry serves (see the README): the
 * table an entity class is stored in.
 */
package com.vvpen.ppf.db;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface DBTable {
    String value();
}
