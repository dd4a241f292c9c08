/*
 * Starts a Spring test context under TestNG once per suite and builds a base URL from the injected
 * server port. It stores the prepared instance in the static self field, so autowire can look up
 * beans without holding a reference to it. After the suite it closes the context and waits until
 * it stops running.
 */
package com.lanveria.spring;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.ApplicationContext;
import org.springframework.context.support.AbstractApplicationContext;
import org.springframework.test.context.testng.AbstractTestNGSpringContextTests;
import org.testng.annotations.AfterSuite;
import org.testng.annotations.BeforeSuite;

public class SpringTestApplicationContext extends AbstractTestNGSpringContextTests {
	@Autowired
	public ApplicationContext ac;

	@Value("${local.server.port}")
	public int port;

	public String baseUrl = "http://localhost";

	protected final Logger LOG = LoggerFactory.getLogger(getClass());

	// Last prepared context, used for static bean lookups
	public static SpringTestApplicationContext self = null;

	/**
	 * Returns null until some instance has been prepared; a null beanName looks the bean up by
	 * type, otherwise by name, and type.cast then throws ClassCastException if the named bean has
	 * another type.
	 */
	public static <T> T autowire(Class<T> type, String beanName) {
		if(self == null || self.ac == null) { return null; }
		if(beanName == null) {
			return self.ac.getBean(type);
		} else {
			return type.cast(self.ac.getBean(beanName));
		}
	}

	/**
	 * Lets code that created an instance itself, such as SpringTestEngine, run the same
	 * preparation TestNG would run before the suite.
	 */
	public void forceSetup() throws Exception {
		springTestContextPrepareTestInstance();
	}

	@BeforeSuite(groups = {"integrationSetup","integration"})
	@Override
	protected void springTestContextPrepareTestInstance() throws Exception {
		super.springTestContextPrepareTestInstance();
		// The super call injects ac and port, so self and baseUrl are set only after those fields
		// hold values.
		self = this;
		baseUrl += ":"+port;
	}
	
	@AfterSuite(alwaysRun=true)
	public void cleanUp() {
		LOG.debug("cleaning up after tests.");
		if(ac == null) {
			LOG.debug("The application context was null");
		} else {
			LOG.debug("Shutting down application context");
			((AbstractApplicationContext) ac).close();
			// wait until the context reports it has stopped
			while(((AbstractApplicationContext) ac).isRunning()) {
				LOG.debug("\nstill waiting to shut down\n");
				// An interrupted sleep is only logged and the loop keeps polling.
				try { Thread.sleep(250); } catch(Exception e) { LOG.error("tried to sleep while waiting for application context to close."); }
			}
			((AbstractApplicationContext) ac).destroy();
			LOG.debug("Application is closed."+((AbstractApplicationContext) ac).isActive());
		}
	}

}
