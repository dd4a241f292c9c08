package com.lanveria.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks the annotations of this library.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface ToteAnnotation {

}
