/*
 * Tests of SpringTestEngine and its context: field injection through superclasses, refusal of
 * non-public fields, the start and close of a context run as a TestNG suite member, and the class
 * index of @TestContext classes.
 */
package com.lanveria.spring;

import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertFalse;
import static org.testng.Assert.assertNotNull;
import static org.testng.Assert.assertTrue;
import static org.testng.Assert.expectThrows;

import com.lanveria.example.ExampleContext;
import com.lanveria.example.ExampleTest;

import org.atteo.classindex.ClassIndex;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.support.AbstractApplicationContext;
import org.springframework.web.client.RestTemplate;
import org.testng.TestNG;
import org.testng.annotations.Test;

public class SpringTestEngineTest {

	public static class Base extends SpringTestEngine {
		@Autowired
		public RestTemplate restTemplate;
	}

	@TestContext(testContext = ExampleContext.class)
	public static class Child extends Base {
	}

	/**
	 * The field is package-private, so autowire is expected to throw IllegalAccessException whose
	 * message ends with the field name.
	 */
	public static class Hidden extends SpringTestEngine {
		@Autowired
		RestTemplate restTemplate;
	}

	@Test
	public void fillsInheritedFields() throws Exception {
		Child child = new Child();
		child.autowire();
		assertNotNull(child.restTemplate);
	}

	@Test
	public void refusesNonPublicFields() {
		IllegalAccessException e = expectThrows(IllegalAccessException.class, () -> new Hidden().autowire());
		assertTrue(e.getMessage().endsWith("restTemplate"));
	}

	@Test
	public void suiteStartsAndClosesTheContext() {
		// Running SuiteContext replaces the static self, so the shared context is saved here and
		// restored right after the run, before any assertion can fail and leave it replaced.
		SpringTestApplicationContext shared = SpringTestApplicationContext.self;
		TestNG testng = new TestNG(false);
		testng.setTestClasses(new Class[] { SuiteContext.class });
		testng.run();
		SpringTestApplicationContext started = SpringTestApplicationContext.self;
		SpringTestApplicationContext.self = shared;
		assertTrue(started instanceof SuiteContext);
		// The port field must match the port the embedded server put into the environment.
		assertEquals(String.valueOf(started.port), started.ac.getEnvironment().getProperty("local.server.port"));
		// Once the suite has finished, the suite's own context is closed.
		assertFalse(((AbstractApplicationContext) started.ac).isActive());
	}

	@Test
	public void indexListsAnnotatedClasses() {
		boolean listed = false;
		for(Class<?> c : ClassIndex.getAnnotated(TestContext.class)) { listed |= c == ExampleTest.class; }
		assertTrue(listed);
	}

}
