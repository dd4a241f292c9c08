/*
 * Example test whose fields are filled from the Spring context named by @TestContext, checked
 * against that context's beans, its base URL and the static lookup.
 */
package com.lanveria.example;

import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertSame;

import com.lanveria.spring.SpringTestApplicationContext;
import com.lanveria.spring.SpringTestEngine;
import com.lanveria.spring.TestContext;

import java.util.Locale;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.web.client.RestTemplate;
import org.testng.annotations.Test;

@TestContext(testContext = ExampleContext.class)
public class ExampleTest extends SpringTestEngine {

	@Autowired
	public RestTemplate restTemplate;

	/**
	 * Two Locale beans exist, so the qualifier picks the one named french; by type alone the
	 * choice would be ambiguous.
	 */
	@Autowired
	@Qualifier("french")
	public Locale locale;

	@Test
	public void fieldsHoldTheContextsBeans() {
		assertSame(restTemplate, SpringTestApplicationContext.self.ac.getBean(RestTemplate.class));
		assertEquals(locale, Locale.FRENCH);
	}

	@Test
	public void baseUrlAnswers() {
		SpringTestApplicationContext context = SpringTestApplicationContext.self;
		assertEquals(context.baseUrl, "http://localhost:" + context.port);
		assertEquals(restTemplate.getForObject(context.baseUrl + "/hello/Ada", String.class), "Hello, Ada!");
	}

	@Test
	public void staticLookupReturnsTheSameBeans() {
		assertSame(SpringTestApplicationContext.autowire(RestTemplate.class, null), restTemplate);
		assertSame(SpringTestApplicationContext.autowire(Locale.class, "french"), locale);
	}

}
