package com.lanveria.spring;

import com.lanveria.example.ExampleApplication;

import org.springframework.boot.test.context.SpringBootTest;

/**
 * A context with a configuration of its own, so that closing it leaves the shared one open.
 * SpringTestEngineTest runs it as a TestNG suite member.
 */
@SpringBootTest(classes = ExampleApplication.class, webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT,
		properties = "suite=own")
public class SuiteContext extends SpringTestApplicationContext {

}
