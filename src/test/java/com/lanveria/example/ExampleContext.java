/*
 * Context configuration for the example tests: boots ExampleApplication on a random free port with
 * a real web server.
 */
package com.lanveria.example;

import com.lanveria.spring.SpringTestApplicationContext;

import org.springframework.boot.test.context.SpringBootTest;

@SpringBootTest(classes = ExampleApplication.class, webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
public class ExampleContext extends SpringTestApplicationContext {

}
