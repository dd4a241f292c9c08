/*
 * Spring Boot application that the example tests start: it offers two Locale beans, a RestTemplate
 * bean and one web endpoint.
 */
package com.lanveria.example;

import java.util.Locale;

import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.Bean;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.client.RestTemplate;

@SpringBootApplication
@RestController
public class ExampleApplication {

	@Bean
	public Locale english() { return Locale.ENGLISH; }

	@Bean
	public Locale french() { return Locale.FRENCH; }

	@Bean
	public RestTemplate restTemplate() { return new RestTemplate(); }

	/**
	 * GET /hello/Ada answers "Hello, Ada!".
	 */
	@GetMapping("/hello/{name}")
	public String hello(@PathVariable String name) { return "Hello, " + name + "!"; }

}
