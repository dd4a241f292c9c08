/*
 * Gives TestNG test classes field injection from a shared Spring test context. Before each class,
 * checkContext creates and prepares the context class named by the class's TestContext annotation
 * if no context has been shared yet. It then fills the class's @Autowired fields with beans, using
 * the @Qualifier value as the bean name when one is present. After the suite it closes only the
 * context this instance started.
 */
package com.lanveria.spring;

import com.lanveria.testng.AnnotatedTestEngine;
import com.lanveria.utils.ToteUtils;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.testng.annotations.AfterSuite;
import org.testng.annotations.BeforeClass;

public class SpringTestEngine extends AnnotatedTestEngine{

	/**
	 * Set only when this instance started the context, so cleanUp never closes a context another
	 * engine created.
	 */
	SpringTestApplicationContext ac = null;
	
	protected void checkContext() throws Exception {
		if(SpringTestApplicationContext.self == null) {
			findAndStartTestContext();
			ac = SpringTestApplicationContext.self;
		}
	}
	
	/**
	 * Without a TestContext annotation nothing starts, and autowire then passes null values to
	 * setField.
	 */
	protected void findAndStartTestContext() throws Exception {
		TestContext tc = getClass().getAnnotation(TestContext.class);
		if(tc != null) {
			Class<?> c = tc.testContext();
			// newInstance needs a public no-argument constructor; forceSetup assigns the static
			// self.
			SpringTestApplicationContext spring = (SpringTestApplicationContext) c.newInstance();
			spring.forceSetup();
		}
	}

	@BeforeClass(alwaysRun=true)
	public void autowire() throws Exception {
		checkContext();

		Class<?> theClass = getClass();
		List<Field> fields = ToteUtils.getAllFields(theClass);
		if(fields != null && fields.size() > 0) {
			for(Field field:fields) {
				Annotation[] annotations = field.getAnnotations();
				if(annotations == null || annotations.length == 0) { continue; }
				for(Annotation annotation:annotations) {
					if(annotation.annotationType().equals(Autowired.class)) {
						// Injects by type, or by bean name when findQualifier returns a @Qualifier
						// value.
						setField(field,SpringTestApplicationContext.autowire(field.getType(), findQualifier(annotations)));
					}
				}
			}
		}
	}
	
	@AfterSuite(alwaysRun = true)
	public void cleanUp() {
		if(ac != null) { ac.cleanUp(); }
	}
	
	// only public fields can be injected
	protected void setField(Field field, Object value) throws IllegalAccessException  {

		// Non-public fields are rejected rather than made accessible, so injected fields must be
		// declared public.
		if(Modifier.isPublic(field.getModifiers())){
	        field.set(this, field.getType().cast(value));
	    }else{
	        throw new IllegalAccessException("The field must be accessible: " + field.getName());
	    }
	    
	}
	
	protected String findQualifier(Annotation[] annotations) {
		String qualifier = null;
		if(annotations == null) { return qualifier; }
		for(Annotation annotation:annotations) {
			if(annotation.annotationType().equals(Qualifier.class)) {
				qualifier = ((Qualifier)annotation).value();
				break;
			}
		}
		return qualifier;
	}

}
