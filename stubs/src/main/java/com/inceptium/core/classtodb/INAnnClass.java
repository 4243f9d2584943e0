/* Stand-in for the Inceptium host: marks the fields that are stored (save = "1") or put in JSON (json_Include = "1"),
 * and the methods that the web may call (exposeOnWeb). type: 1 BIGINT, 2 VARCHAR(size), 5 BOOLEAN,
 * 6 LONGTEXT. */
package com.inceptium.core.classtodb;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface INAnnClass {

    int type() default 2;

    int size() default 0;

    String save() default "0";

    String json_Include() default "0";

    boolean createIndex() default false;

    boolean exposeOnWeb() default false;
}
