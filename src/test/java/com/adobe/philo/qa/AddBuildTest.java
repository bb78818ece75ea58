/*
 * Runs AddBuild twice against a local stub service and passes only when the second run throws
 * BuildException.
 */
package com.adobe.philo.qa;

import org.apache.tools.ant.BuildException;
import org.junit.Test;

public class AddBuildTest {

    @Test
    public void registersBuildOnce() throws Exception {
        Process bugApp = new ProcessBuilder( "java", "stubs/BugApp.java", "8089" ).start();
        // Blocks until the stub prints its listening line, so requests find the server up.
        bugApp.getInputStream().read();
        System.setProperty( "http.proxyHost", "localhost" );
        System.setProperty( "http.proxyPort", "8089" );
        AddBuild.main( null );
        try {
            AddBuild.main( null );
        } catch ( BuildException expected ) {
            return;
        }
        throw new AssertionError( "registered twice" );
    }
}
