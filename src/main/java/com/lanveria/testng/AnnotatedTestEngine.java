package com.lanveria.testng;

/**
 * Base class of the test engines that are configured by an annotation on the test class.
 */
public abstract class AnnotatedTestEngine {

}
