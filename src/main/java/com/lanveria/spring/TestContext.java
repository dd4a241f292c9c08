/*
 * Runtime annotation naming the context class that SpringTestEngine instantiates and prepares when
 * no shared context exists.
 */
package com.lanveria.spring;

import com.lanveria.annotations.ToteAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.atteo.classindex.IndexAnnotated;

@ToteAnnotation
@Retention(RetentionPolicy.RUNTIME)
@IndexAnnotated
public @interface TestContext {

	Class<?> testContext();
	
}
