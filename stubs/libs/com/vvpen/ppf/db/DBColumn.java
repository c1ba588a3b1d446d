/*
 * Stand-in for the com.vvpen.ppf mapper library, which no registry serves (see the README): marks a
 * public field as a column of the entity's table; the column has the field's name.
 */
package com.vvpen.ppf.db;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface DBColumn {
    boolean pkey() default false;

    Type type();

    enum Type {
        STRING
    }
}
